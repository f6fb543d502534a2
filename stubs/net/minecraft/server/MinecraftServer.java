// Stand-in for Minecraft.
package net.minecraft.server;
public class MinecraftServer {
    public java.util.List<net.minecraft.server.level.ServerLevel> levels = new java.util.ArrayList<>();
    /**
     * Returns the live list itself, where Minecraft gives an Iterable.
     */
    public java.util.List<net.minecraft.server.level.ServerLevel> getAllLevels() { return levels; }
}
