// Stand-in for Minecraft: the player is its own inventory of 36 slots, the selected one in the main hand.
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
public class Player extends net.minecraft.world.entity.LivingEntity {
    public List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    public ItemStack offhand = ItemStack.EMPTY;
    public int selected, experienceLevel, permissions;
    public float experienceProgress;
    public boolean creative;
    /**
     * The player is its own inventory here; Minecraft returns a separate Inventory.
     */
    public Player getInventory() { return this; }
    /** Fills empty slots; false when some is left. */
    public boolean add(ItemStack s) { for (int i = 0; i < 36; i++) if (items.get(i).isEmpty() && !s.isEmpty()) items.set(i, s.split(s.getMaxStackSize())); return s.isEmpty(); }
    public ItemStack getItemInHand(InteractionHand h) { return h == InteractionHand.MAIN_HAND ? items.get(selected) : offhand; }
    public void setItemInHand(InteractionHand h, ItemStack s) { if (h == InteractionHand.MAIN_HAND) items.set(selected, s); else offhand = s; }
    public boolean isCreative() { return creative; }
    public boolean hasPermissions(int level) { return permissions >= level; }
    public void drop(ItemStack s, boolean thrown) { level.addFreshEntity(new net.minecraft.world.entity.item.ItemEntity(level, x, y, z, s)); }
    public int getXpNeededForNextLevel() { int l = experienceLevel; return l >= 30 ? 9 * l - 158 : l >= 15 ? 5 * l - 38 : 2 * l + 7; }
    /** Adds points, or takes them when negative, across levels. */
    public void giveExperiencePoints(int n) {
        float v = experienceProgress * getXpNeededForNextLevel() + n;
        while (v >= getXpNeededForNextLevel()) { v -= getXpNeededForNextLevel(); experienceLevel++; }
        while (v < 0 && experienceLevel > 0) { experienceLevel--; v += getXpNeededForNextLevel(); }
        experienceProgress = Math.max(0, v) / getXpNeededForNextLevel();
    }
}
