// Stand-in for Minecraft.
package net.minecraft.world.item.component;
import java.util.List;
public record ItemContainerContents(List<net.minecraft.world.item.ItemStack> items) {
    public int getSlots() { return items.size(); }
}
