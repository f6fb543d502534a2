/*
 * A single-stack fuel item whose burn value depends on a stored "Charge" counter that players
 * refill with experience. Each server-side right-click adds one charge, and each time the item is
 * consumed its remainder is the same coal with one charge fewer, so the item itself is never used
 * up.
 */
package dev.pelmerix;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public final class RechargeableCoal extends Item {
    public RechargeableCoal() { super(new Properties().stacksTo(1)); }
    /**
     * Any positive charge gives 1600 ticks of burn time; at zero the item is not fuel.
     */
    @Override public int getBurnTime(ItemStack s, RecipeType<?> type) { return Util.tag(s).getInt("Charge") > 0 ? 1600 : 0; }
    @Override public ItemStack getCraftingRemainingItem(ItemStack s) {
        ItemStack out = s.copyWithCount(1); CompoundTag t = Util.tag(out);
        // The charge floors at zero: 1 becomes 0, and 0 stays 0.
        t.putInt("Charge", Math.max(0, t.getInt("Charge") - 1)); Util.store(out, t); return out;
    }
    @Override public boolean hasCraftingRemainingItem(ItemStack s) { return true; }
    @Override public InteractionResultHolder<ItemStack> use(Level l, Player p, InteractionHand h) {
        ItemStack s = p.getItemInHand(h);
        // Charging needs at least the configured XP cost and a charge below capacity; creative
        // players gain charge without paying.
        if (!l.isClientSide && Util.xp(p) >= Config.COAL_COST.get() && Util.tag(s).getInt("Charge") < Config.COAL_CAPACITY.get()) {
            CompoundTag t = Util.tag(s); t.putInt("Charge", t.getInt("Charge") + 1); Util.store(s, t);
            if (!p.isCreative()) p.giveExperiencePoints(-Config.COAL_COST.get());
        }
        return InteractionResultHolder.sidedSuccess(s, l.isClientSide);
    }
}
