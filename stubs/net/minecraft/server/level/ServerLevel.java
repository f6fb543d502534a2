// Stand-in for Minecraft.
package net.minecraft.server.level;
public class ServerLevel extends net.minecraft.world.level.Level {
    /**
     * Registers itself with the server, unlike Minecraft's levels.
     */
    public ServerLevel(net.minecraft.server.MinecraftServer s) { s.levels.add(this); }
}
