// Stand-in for Minecraft.
package net.minecraft.world.entity.boss.wither;
public class WitherBoss extends net.minecraft.world.entity.Mob {}
