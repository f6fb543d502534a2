// Stand-in for Minecraft.
package net.minecraft.world.phys;
public record AABB(Vec3 min, Vec3 max) {}
