// Stand-in for Minecraft: values in the order written.
package net.minecraft.network;
public class RegistryFriendlyByteBuf extends java.util.ArrayDeque<Object> {}
