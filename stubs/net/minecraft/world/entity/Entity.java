// Stand-in for Minecraft.
package net.minecraft.world.entity;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;
public class Entity {
    public EntityType<?> type;
    public Level level;
    public UUID uuid = UUID.randomUUID();
    public double x, y, z;
    public float yRot;
    public boolean removed, riding, ridden;
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public net.minecraft.network.chat.Component getName() { return net.minecraft.network.chat.Component.literal(type.id); }
    public boolean isAlive() { return !removed; }
    public void discard() { removed = true; level.entities.remove(this); }
    public boolean isPassenger() { return riding; }
    public boolean isVehicle() { return ridden; }
    public float getYRot() { return yRot; }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public void moveTo(double x, double y, double z, float yRot, float xRot) { this.x = x; this.y = y; this.z = z; this.yRot = yRot; }
    /**
     * Gives the same 0.6 by 1.8 box to every type; Minecraft sizes the box by the entity type.
     */
    public AABB getBoundingBox() { return new AABB(new Vec3(x - .3, y, z - .3), new Vec3(x + .3, y + 1.8, z + .3)); }
    /** Saves the type, identity and place; false for a removed entity. */
    public boolean save(CompoundTag t) {
        if (removed) return false;
        t.put("id", type.id); t.put("UUID", uuid); t.put("Pos", List.of(x, y, z)); t.put("Rotation", List.of(yRot));
        return true;
    }
    /**
     * Only the UUID is read here; Minecraft's load also restores position and rotation.
     */
    public void load(CompoundTag t) { uuid = (UUID) t.get("UUID"); }
}
