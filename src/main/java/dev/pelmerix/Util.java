/*
 * Copies item custom data in and out, and turns a player's level and progress into a total count
 * of XP points.
 */
package dev.pelmerix;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class Util {
    /** A copy of the stack's custom data; empty when it has none. */
    public static CompoundTag tag(ItemStack s) { return s.has(DataComponents.CUSTOM_DATA) ? s.get(DataComponents.CUSTOM_DATA).copy() : new CompoundTag(); }
    /**
     * Stores a copy, so a tag read through tag stays local until it is passed back through here.
     */
    public static void store(ItemStack s, CompoundTag t) { s.set(DataComponents.CUSTOM_DATA, t.copy()); }
    /** The player's XP points: those that reach the level, plus the progress toward the next. */
    public static int xp(Player p) {
        int l = p.experienceLevel;
        // For l = 17 this gives 722.5 - 688.5 + 360 = 394; the halves always cancel, so the cast
        // drops nothing.
        double reach = l <= 16 ? l * l + 6 * l : l <= 31 ? 2.5 * l * l - 40.5 * l + 360 : 4.5 * l * l - 162.5 * l + 2220;
        return (int) reach + Math.round(p.experienceProgress * p.getXpNeededForNextLevel());
    }
}
