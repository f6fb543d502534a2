// Stand-in for Minecraft.
package net.minecraft.world.level.block;
public interface Blocks { Block AIR = new Block(false); }
