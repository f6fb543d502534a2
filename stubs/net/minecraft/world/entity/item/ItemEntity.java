// Stand-in for Minecraft.
package net.minecraft.world.entity.item;
public class ItemEntity extends net.minecraft.world.entity.Entity {
    public net.minecraft.world.item.ItemStack item;
    /**
     * Stores only level, position and stack; Minecraft's constructor also gives a small random
     * motion.
     */
    public ItemEntity(net.minecraft.world.level.Level l, double x, double y, double z, net.minecraft.world.item.ItemStack s) { level = l; this.x = x; this.y = y; this.z = z; item = s; }
}
