// Stand-in for Minecraft.
package net.minecraft.world.entity;
public class Mob extends LivingEntity {
    public boolean leashed;
    /**
     * Reads a flag callers set, not Minecraft's leash data.
     */
    public boolean isLeashed() { return leashed; }
}
