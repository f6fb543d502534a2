// Stand-in for Minecraft: tame once it has an owner.
package net.minecraft.world.entity;
public class TamableAnimal extends Mob {
    public java.util.UUID owner;
    public boolean isTame() { return owner != null; }
    public java.util.UUID getOwnerUUID() { return owner; }
}
