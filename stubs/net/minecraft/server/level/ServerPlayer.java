// Stand-in for Minecraft.
package net.minecraft.server.level;
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
    public net.minecraft.server.MinecraftServer server;
    /**
     * Adds itself to the level on construction, which Minecraft's constructor does not do.
     */
    public ServerPlayer(net.minecraft.server.MinecraftServer s, ServerLevel l) { server = s; l.addFreshEntity(this); }
    public ServerLevel serverLevel() { return (ServerLevel) level; }
}
