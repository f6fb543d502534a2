/*
 * Declares a single-stack item; stored reads its Xp count from a copy of the stack's custom data,
 * giving 0 when the key is absent.
 */
package dev.pelmerix;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** The XP bank, which holds XP points under "Xp". */
public final class BankItem extends Item {
    public BankItem() { super(new Properties().stacksTo(1)); }
    /** The XP points that a bank holds; 0 for any other stack. */
    public static int stored(ItemStack s) { return s.getItem() instanceof BankItem ? Util.tag(s).getInt("Xp") : 0; }
}
