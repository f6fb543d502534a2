// Stand-in for NeoForge: which data fills.
package net.neoforged.neoforge.common;
public interface Tags { interface EntityTypes { java.util.Set<net.minecraft.world.entity.EntityType<?>> CAPTURING_NOT_SUPPORTED = new java.util.HashSet<>(); } }
