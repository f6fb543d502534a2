/*
 * Server-side event handlers for the mod's everyday features. The player tick drives hearts,
 * tether, banks, delayed return and the magnet. Other handlers redirect XP and item pickups into
 * bank items and mining pouches, pin frozen mobs, add boss drops, record placed tetherblooms,
 * harvest and replant crops, and slow bare-handed log breaking. State lives in player and entity
 * persistent data and in the static ZONES list. The server tick prunes and draws ZONES, and the
 * list is emptied together with the decay queue when the server stops.
 */
package dev.pelmerix;

import dev.pelmerix.mixin.OrbCount;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.TriState;
import net.neoforged.neoforge.event.entity.EntityTeleportEvent;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.player.ItemEntityPickupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.event.entity.player.PlayerXpEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "everyday_works")
public final class UtilityEvents {
    /**
     * A timed ring area whose end is a game time of its own level; the zone is dropped on the
     * first server tick at which that level's time reaches end.
     */
    public record Zone(ServerLevel level, Vec3 center, double radius, long end) {}
    public static final List<Zone> ZONES = new ArrayList<>();

    @SubscribeEvent public static void tick(PlayerTickEvent.Post e) {
        if (!(e.getEntity() instanceof ServerPlayer p)) return;
        HeartItem.apply(p);
        if (p.tickCount % 5 == 0) TetherDust.tick(p);
        // Only the main inventory is scanned, so a bank item in the offhand is not maintained.
        for (ItemStack s : p.getInventory().items) if (s.getItem() instanceof BankItem) BankItem.maintain(p, s);
        CompoundTag data = p.getPersistentData();
        if (data.contains("EverydayWayback")) {
            CompoundTag t = data.getCompound("EverydayWayback");
            // End is measured against overworld time, so the countdown runs the same way in every
            // dimension.
            long remaining = t.getLong("End") - p.server.overworld().getGameTime();
            if (remaining <= 0) {
                // The return tag is removed only after a successful teleport. A blocked return is
                // therefore retried every tick, with a notice every 100 ticks.
                if (Util.teleport(p, t.getCompound("Origin"))) data.remove("EverydayWayback");
                else if (p.tickCount % 100 == 0) p.displayClientMessage(Component.literal("Return blocked; retrying safely"), true);
            } else if (p.tickCount % 20 == 0) {
                // Adding 19 rounds up to whole seconds: 21 ticks left shows 2s, and 20 ticks shows
                // 1s.
                p.displayClientMessage(Component.literal("Return in " + ((remaining + 19) / 20) + "s"), true);
            }
        }
        if (!Config.MAGNET.get() || p.tickCount % 5 != 0) return;
        ItemStack magnet = p.getInventory().items.stream().filter(s -> s.is(PelmeRix.EXTRA.get("xp_and_item_magnet").get()) && Util.tag(s).getBoolean("On")).findFirst().orElse(ItemStack.EMPTY);
        if (magnet.isEmpty()) return;
        // the magnet switches itself off when the player cannot pay the XP drain
        if (p.tickCount % Config.MAGNET_INTERVAL.get() == 0 && !p.isCreative()) {
            if (Util.xp(p) < Config.MAGNET_DRAIN.get()) { CompoundTag t = Util.tag(magnet); t.putBoolean("On", false); Util.store(magnet, t); return; }
            p.giveExperiencePoints(-Config.MAGNET_DRAIN.get());
        }
        // Items on pickup delay are skipped. The rest are pulled at 0.35 blocks per tick toward a
        // point half a block above the player's feet.
        for (ItemEntity item : p.level().getEntitiesOfClass(ItemEntity.class, p.getBoundingBox().inflate(Config.MAGNET_RADIUS.get()), x -> x.isAlive() && !x.hasPickUpDelay()))
            item.setDeltaMovement(p.position().add(0, .5, 0).subtract(item.position()).normalize().scale(.35));
        for (ExperienceOrb orb : p.level().getEntitiesOfClass(ExperienceOrb.class, p.getBoundingBox().inflate(Config.MAGNET_RADIUS.get())))
            orb.setDeltaMovement(p.position().subtract(orb.position()).normalize().scale(.35));
    }

    @SubscribeEvent public static void xp(PlayerXpEvent.PickupXp e) {
        Player p = e.getEntity(); int amount = e.getOrb().getValue(), left = amount;
        // Each absorb call returns how much of the remaining amount that stack took, so left
        // shrinks as banks fill. An orb worth 10 with one bank taking 6 leaves 4 for the player.
        for (ItemStack s : p.getInventory().items) left -= BankItem.absorb(s, left);
        // When no bank took anything, the vanilla pickup runs unchanged.
        if (left == amount) return;
        if (left > 0) p.giveExperiencePoints(left);
        // consume one orb from the merged orb count instead of the vanilla pickup
        ExperienceOrb orb = e.getOrb(); OrbCount access = (OrbCount) orb; access.everyday$count(access.everyday$count() - 1);
        // The orb is removed only when its count reaches zero. Cancelling the event keeps the
        // vanilla pickup from granting the same XP again.
        if (access.everyday$count() <= 0) orb.discard(); p.takeXpDelay = 2; p.take(orb, 1); e.setCanceled(true);
    }

    @SubscribeEvent public static void pickup(ItemEntityPickupEvent.Pre e) {
        Player p = e.getPlayer(); ItemStack item = e.getItemEntity().getItem();
        // An item still under pickup delay is left alone. A mining pouch takes an item it already
        // holds; a basic one also takes any stone item while it holds stone.
        if (e.getItemEntity().hasPickUpDelay()) return;
        for (ItemStack bag : p.getInventory().items) if (bag.getItem() instanceof PouchItem b
                && b.kind == PouchItem.Kind.MINING
                && PouchItem.contents(bag).stream().anyMatch(s -> ItemStack.isSameItemSameComponents(s, item)
                || b.basic && PouchItem.stone(s) && PouchItem.stone(item))) b.insert(bag, item);
        // Once the pouches have taken the whole stack, the entity is removed and the pickup
        // denied, so no empty stack reaches the inventory.
        if (item.isEmpty()) { e.getItemEntity().discard(); e.setCanPickup(TriState.FALSE); }
    }

    @SubscribeEvent public static void freeze(EntityTickEvent.Pre e) {
        if (!(e.getEntity() instanceof LivingEntity mob) || mob.level().isClientSide) return;
        // Tether checks for mobs run every 10 ticks, independently of the freeze below.
        if (mob instanceof Mob m && mob.tickCount % 10 == 0) TetherDust.animal(m);
        CompoundTag t = mob.getPersistentData();
        // A missing key reads as 0, so entities that were never frozen are unaffected. While
        // frozen, an entity has its velocity and pathing cleared and is put back at its stored
        // coordinates every tick.
        if (t.getLong("EverydayFrozenUntil") > mob.level().getGameTime()) {
            mob.setDeltaMovement(Vec3.ZERO);
            mob.setPos(t.getDouble("FrozenX"), t.getDouble("FrozenY"), t.getDouble("FrozenZ"));
            if (mob instanceof Mob m) m.getNavigation().stop();
        }
    }

    @SubscribeEvent public static void teleport(EntityTeleportEvent.EnderEntity e) {
        // Ender teleports are cancelled during a freeze so the entity cannot leave its pinned
        // spot.
        if (e.getEntityLiving().getPersistentData().getLong("EverydayFrozenUntil") > e.getEntity().level().getGameTime()) e.setCanceled(true);
    }

    @SubscribeEvent public static void server(ServerTickEvent.Post e) {
        CompassItem.tick();
        // Decay timing is driven by overworld game time.
        Decay.tick(e.getServer().overworld().getGameTime());
        ZONES.removeIf(z -> z.level.getGameTime() >= z.end);
        // Every 5 ticks of the zone's level, 48 flames are placed π/24 radians apart. This closes
        // a full circle at the zone's radius, just above its centre.
        for (Zone z : ZONES) if (z.level.getGameTime() % 5 == 0)
            for (int i = 0; i < 48; i++) { double a = i * Math.PI / 24; z.level.sendParticles(ParticleTypes.FLAME, z.center.x + Math.cos(a) * z.radius, z.center.y + .1, z.center.z + Math.sin(a) * z.radius, 1, 0, 0, 0, 0); }
    }

    @SubscribeEvent public static void clone(PlayerEvent.Clone e) {
        // A missing heart count copies across as 0.
        e.getEntity().getPersistentData().putInt("EverydayHearts", e.getOriginal().getPersistentData().getInt("EverydayHearts"));
    }

    @SubscribeEvent public static void boss(LivingDropsEvent e) {
        // Hearts drop only from these three bosses, and only while the doMobLoot rule is on.
        if ((e.getEntity() instanceof EnderDragon || e.getEntity() instanceof WitherBoss || e.getEntity() instanceof Warden)
                && e.getEntity().level().getGameRules().getBoolean(GameRules.RULE_DOMOBLOOT)) {
            LivingEntity m = e.getEntity();
            e.getDrops().add(new ItemEntity(m.level(), m.getX(), m.getY(), m.getZ(), new ItemStack(PelmeRix.EXTRA.get("heart_container").get())));
        }
    }
    @SubscribeEvent public static void bloomPlaced(BlockEvent.EntityPlaceEvent e) {
        if (e.getEntity() instanceof ServerPlayer p && TetherDust.bloom(e.getPlacedBlock())) {
            // Type 10 selects compound entries. The list keeps at most 256 blooms and drops the
            // oldest before adding, so the 257th placement evicts the first.
            ListTag list = p.getPersistentData().getList("EverydayBlooms", 10);
            if (list.size() >= 256) list.remove(0);
            CompoundTag tag = new CompoundTag();
            tag.putString("Dimension", p.level().dimension().location().toString());
            // Each entry pairs a packed position with its dimension id, so blooms at the same
            // coordinates in different dimensions stay distinct.
            tag.putLong("Pos", e.getPos().asLong());
            list.add(tag);
            p.getPersistentData().put("EverydayBlooms", list);
        }
    }
    @SubscribeEvent public static void clearTrail(PlayerInteractEvent.RightClickBlock e) {
        // This handler needs sneaking with an empty main hand, while the crop handler ignores
        // sneaking players, so the two right-click handlers never act on the same click.
        if (e.getEntity() instanceof ServerPlayer p && p.isShiftKeyDown()
                && p.getMainHandItem().isEmpty() && TetherDust.bloom(p.level().getBlockState(e.getPos()))) {
            p.getPersistentData().remove("EverydayTrail");
            p.displayClientMessage(Component.literal("Tetherbloom trails cleared"), true);
            e.setCancellationResult(InteractionResult.SUCCESS); e.setCanceled(true);
        }
    }
    @SubscribeEvent public static void crop(PlayerInteractEvent.RightClickBlock e) {
        if (!Config.CROP_HARVEST.get() || !(e.getEntity() instanceof ServerPlayer p) || p.isShiftKeyDown()) return;
        BlockPos pos = e.getPos(); BlockState state = p.level().getBlockState(pos);
        if (!(state.getBlock() instanceof CropBlock crop) || !crop.isMaxAge(state)
                || !Hooks.mayEdit(p, p.serverLevel(), pos)) return;
        // Both the edit check and the break check must pass before any drops are rolled.
        if (!Hooks.breakAllowed(p, p.serverLevel(), pos)) return;
        // The held item is passed in, so its enchantments can affect the drops.
        List<ItemStack> drops = Block.getDrops(state, p.serverLevel(), pos, p.level().getBlockEntity(pos), p, p.getMainHandItem());
        // one planting item is kept back to replant the crop
        Item planted = state.getBlock().asItem(); boolean seed = false;
        // Only one planting item is removed across all drops: drops of 3 planting items and 1
        // produce leave 2 and 1.
        for (ItemStack stack : drops) if (!seed && stack.is(planted)) { stack.shrink(1); seed = true; }
        // With no planting item among the drops, the crop is left untouched and the click proceeds
        // normally.
        if (!seed) return;
        p.level().setBlockAndUpdate(pos, crop.getStateForAge(0));
        for (ItemStack s : drops) Block.popResource(p.level(), pos, s);
        e.setCancellationResult(InteractionResult.SUCCESS); e.setCanceled(true);
    }


    @SubscribeEvent public static void breakLog(BlockEvent.BreakEvent e) {
        // Only log breaks in a server level schedule decay around the broken position.
        if (e.getState().is(BlockTags.LOGS) && e.getLevel() instanceof ServerLevel w) Decay.schedule(w, e.getPos());
    }
    @SubscribeEvent public static void handLogs(PlayerEvent.BreakSpeed e) {
        // Bare-handed log mining is halved on every difficulty except Easy, including Peaceful.
        if (e.getState().is(BlockTags.LOGS) && e.getEntity().getMainHandItem().isEmpty()
                && e.getEntity().level().getDifficulty() != Difficulty.EASY) e.setNewSpeed(e.getNewSpeed() * 0.5F);
    }
    /**
     * The static decay queue and zone list outlive a server, so they are emptied to keep levels
     * from carrying into the next one.
     */
    @SubscribeEvent public static void stop(ServerStoppedEvent e) { Decay.clear(); ZONES.clear(); }
}
