// Stand-in for Minecraft: doing nothing by default.
package net.minecraft.world.item;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
public class Item {
    public interface TooltipContext {}
    public static class Properties { int max = 64; public Properties stacksTo(int n) { max = n; return this; } }
    /**
     * Copied from Properties; Minecraft keeps stack size as a MAX_STACK_SIZE component.
     */
    int max;
    public Item(Properties p) { max = p.max; }
    public InteractionResultHolder<ItemStack> use(net.minecraft.world.level.Level l, Player p, InteractionHand h) { return new InteractionResultHolder<>(InteractionResult.PASS, p.getItemInHand(h)); }
    public InteractionResult useOn(net.minecraft.world.item.context.UseOnContext c) { return InteractionResult.PASS; }
    public InteractionResult interactLivingEntity(ItemStack s, Player p, net.minecraft.world.entity.LivingEntity e, InteractionHand h) { return InteractionResult.PASS; }
    public void appendHoverText(ItemStack s, TooltipContext c, java.util.List<net.minecraft.network.chat.Component> text, TooltipFlag f) {}
    public int getBurnTime(ItemStack s, net.minecraft.world.item.crafting.RecipeType<?> t) { return 0; }
    public ItemStack getCraftingRemainingItem(ItemStack s) { return ItemStack.EMPTY; }
    public boolean hasCraftingRemainingItem(ItemStack s) { return false; }
}
