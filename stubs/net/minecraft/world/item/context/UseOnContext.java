// Stand-in for Minecraft.
package net.minecraft.world.item.context;
import net.minecraft.core.BlockPos;
/**
 * The clicked face is a BlockPos, where Minecraft gives a Direction.
 */
public record UseOnContext(net.minecraft.world.entity.player.Player getPlayer, net.minecraft.world.InteractionHand getHand, BlockPos getClickedPos, BlockPos getClickedFace) {
    public net.minecraft.world.item.ItemStack getItemInHand() { return getPlayer.getItemInHand(getHand); }
}
