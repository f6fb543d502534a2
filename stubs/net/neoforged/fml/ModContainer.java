// Stand-in for NeoForge: it keeps the mod's config.
package net.neoforged.fml;
public class ModContainer {
    public net.neoforged.neoforge.common.ModConfigSpec config;
    public void registerConfig(net.neoforged.fml.config.ModConfig.Type t, net.neoforged.neoforge.common.ModConfigSpec s) { config = s; }
}
