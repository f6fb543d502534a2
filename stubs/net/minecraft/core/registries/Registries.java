// Stand-in for Minecraft.
package net.minecraft.core.registries;
public interface Registries { String RECIPE_SERIALIZER = "recipe_serializer"; }
