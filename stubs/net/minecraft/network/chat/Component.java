// Stand-in for Minecraft.
package net.minecraft.network.chat;
/**
 * Stores only the text, with no style or siblings.
 */
public record Component(String getString) { public static Component literal(String s) { return new Component(s); } }
