// Stand-in for the game's start: it loads the mod as NeoForge's loader does, on a server with an overworld and one player.
package net.minecraft.server;
import dev.pelmerix.PelmeRix;
import net.minecraft.server.level.*;
import net.neoforged.fml.ModContainer;
public class Main {
    public static ModContainer mod;
    public static ServerPlayer start() {
        // The mod loads once per JVM, but each call makes a new server and player.
        if (mod == null) new PelmeRix(net.neoforged.bus.api.BusBuilder.builder().build(), mod = new ModContainer());
        MinecraftServer server = new MinecraftServer();
        return new ServerPlayer(server, new ServerLevel(server));
    }
    public static void main(String[] args) {
        start();
        System.out.println("Items: " + PelmeRix.EXTRA.keySet() + "\nConfig: " + mod.config);
    }
}
