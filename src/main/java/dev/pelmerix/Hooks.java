/*
 * Holds the spawner adapters that other mods add, plus two static checks: mayCapture refuses mob
 * types in NeoForge's CAPTURING_NOT_SUPPORTED tag, and mayEdit defers to Level.mayInteract for the
 * player at that position.
 */
package dev.pelmerix;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.Tags;

/**
 * Where other mods join in: spawner adapters, and the capture and edit rules.
 */
public final class Hooks {
    /** Another mod's spawner adapter; true when it handled the click. */
    public interface Spawner { boolean interact(ServerPlayer player, BlockPos pos, ItemStack bottle); }
    /**
     * Copy-on-write, so adding or removing an adapter never disturbs a loop already running over
     * the list.
     */
    public static final List<Spawner> SPAWNERS = new CopyOnWriteArrayList<>();
    public static boolean mayCapture(ServerPlayer p, Mob m) { return !m.getType().is(Tags.EntityTypes.CAPTURING_NOT_SUPPORTED); }
    public static boolean mayEdit(ServerPlayer p, ServerLevel l, BlockPos pos) { return l.mayInteract(p, pos); }
}
