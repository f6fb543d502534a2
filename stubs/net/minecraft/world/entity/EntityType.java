// Stand-in for Minecraft: entity types by id, each with a factory.
package net.minecraft.world.entity;
import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.Level;
public class EntityType<T extends Entity> {
    static Map<String, EntityType<?>> byId = new HashMap<>();
    public static final EntityType<Mob> PIG = new EntityType<>("minecraft:pig", Mob::new);
    public static final EntityType<TamableAnimal> WOLF = new EntityType<>("minecraft:wolf", TamableAnimal::new);
    String id;
    Supplier<T> factory;
    EntityType(String id, Supplier<T> factory) { this.id = id; this.factory = factory; byId.put(id, this); }
    public T create(Level l) { T e = factory.get(); e.type = this; e.level = l; return e; }
    public boolean is(Set<EntityType<?>> tag) { return tag.contains(this); }
    /** Creates the type that the tag's id names and loads the tag into it; null for an unknown id. */
    public static Entity loadEntityRecursive(net.minecraft.nbt.CompoundTag t, Level l, Function<Entity, Entity> then) {
        EntityType<?> type = byId.get(t.getString("id"));
        if (type == null) return null;
        // Passengers are not loaded here, unlike Minecraft's recursive loader.
        Entity e = type.create(l); e.load(t); return then.apply(e);
    }
}
