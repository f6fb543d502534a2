/*
 * Exercises the mod through the game classes: loading, bottling and releasing mobs, charging and
 * burning coal, and the recipe that refuses ingredients holding something. JUnit builds a new
 * instance per test, so each test gets a fresh server, level and player from Main.start, while the
 * mod loads only once. The capturing tag, the Hooks list and the coal capacity are static and
 * shared, so tests that change them put them back.
 */
package dev.pelmerix;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionResult.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.Main;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.Tags;
import org.junit.jupiter.api.Test;

class EverydayWorksTest {
    ServerPlayer p = Main.start();
    ServerLevel level = p.serverLevel();
    Item bottle = PelmeRix.EXTRA.get("mob_bottle").get(), coal = PelmeRix.EXTRA.get("rechargeable_coal").get();
    /**
     * Clicks the top face of the block at the origin, so a released mob stands at 0, 1, 0.
     */
    UseOnContext onTop = new UseOnContext(p, MAIN_HAND, new BlockPos(0, 0, 0), BlockPos.UP);

    <T extends Entity> T spawn(EntityType<T> type) { T e = type.create(level); level.addFreshEntity(e); return e; }
    ItemStack hand() { return p.getItemInHand(MAIN_HAND); }
    /**
     * Slot 0 is the selected slot, so the bottle sees this stack as the main-hand item.
     */
    InteractionResult capture(ItemStack s, Mob mob) { p.items.set(0, s); return bottle.interactLivingEntity(s, p, mob, MAIN_HAND); }
    /**
     * Edits a copy and then stores it back, since changing the copy alone would leave the stack
     * unchanged.
     */
    ItemStack with(ItemStack s, String key, int value) { CompoundTag t = Util.tag(s); t.putInt(key, value); Util.store(s, t); return s; }
    int charge(ItemStack s) { return Util.tag(s).getInt("Charge"); }

    @Test void startLoadsTheMod() {
        Main.main(new String[0]);
        assertEquals(List.of("mob_bottle", "rechargeable_coal"), List.copyOf(PelmeRix.EXTRA.keySet()));
        assertSame(Config.SPEC, Main.mod.config);
    }

    @Test void bottleCapturesOneMobFromAStackAndNamesIt() {
        Mob pig = spawn(EntityType.PIG);
        // CONSUME is the server-side success, and only one of the two bottles is used.
        assertEquals(CONSUME, capture(new ItemStack(bottle, 2), pig));
        // Slot 0 is still taken, so the filled bottle lands in the first empty slot.
        ItemStack filled = p.items.get(1);
        // The pig leaves the world, and its saved data keeps no Pos, so a release places it
        // afresh.
        assertTrue(pig.removed && !Util.tag(filled).getCompound("Mob").contains("Pos"));
        assertEquals(List.of(1, 1), List.of(hand().getCount(), filled.getMaxStackSize()));
        List<Component> text = new ArrayList<>();
        bottle.appendHoverText(filled, null, text, null); bottle.appendHoverText(hand(), null, text, null);
        assertEquals(List.of(Component.literal("minecraft:pig"), Component.literal("Right-click a mob to capture it")), text);
        // Every slot gets a non-empty stack, so nothing is left for the filled bottle.
        Collections.fill(p.items, new ItemStack(bottle, 2));
        capture(new ItemStack(bottle, 2), spawn(EntityType.PIG));
        // With the inventory full, the filled bottle is dropped and becomes the newest entity.
        assertTrue(MobBottle.filled(((ItemEntity) level.entities.get(level.entities.size() - 1)).item));
    }

    @Test void bottlePassesOrRefusesByTheRules() {
        Mob leashed = spawn(EntityType.PIG); leashed.leashed = true;
        TamableAnimal pet = spawn(EntityType.WOLF); pet.owner = UUID.randomUUID();
        WitherBoss boss = new WitherBoss(); level.addFreshEntity(boss);
        capture(new ItemStack(bottle), spawn(EntityType.PIG));
        // A filled bottle, a boss and a leashed mob all pass, while a pet owned by another player
        // fails.
        assertEquals(List.of(PASS, PASS, PASS, FAIL), List.of(capture(hand(), spawn(EntityType.PIG)), capture(new ItemStack(bottle), boss), capture(new ItemStack(bottle), leashed), capture(new ItemStack(bottle), pet)));
        // Permission level 2 lets the player bottle another player's pet.
        p.permissions = 2;
        assertEquals(CONSUME, capture(new ItemStack(bottle), pet));
        Tags.EntityTypes.CAPTURING_NOT_SUPPORTED.add(EntityType.PIG);
        assertEquals(FAIL, capture(new ItemStack(bottle), spawn(EntityType.PIG)));
        Tags.EntityTypes.CAPTURING_NOT_SUPPORTED.clear();
    }

    @Test void bottleReleasesItsMobOntoTheFaceOnlyWhereItFits() {
        Mob pig = spawn(EntityType.PIG); capture(new ItemStack(bottle), pig); ItemStack filled = hand(); p.yRot = 90;
        // A solid block where the mob's head would be, one block above the release spot.
        level.blocks.put(new BlockPos(0, 2, 0), new Block(true).defaultBlockState());
        Hooks.Spawner spawner = (player, pos, s) -> true;
        Hooks.SPAWNERS.add(spawner);
        // An adapter that reports the click handled gives SUCCESS even where the mob would not
        // fit.
        assertEquals(SUCCESS, bottle.useOn(onTop));
        Hooks.SPAWNERS.remove(spawner);
        // Without the adapter, the blocked head spot makes the release fail.
        assertEquals(FAIL, bottle.useOn(onTop));
        level.blocks.clear(); level.spawnProtection = 5;
        // The origin lies within radius 5 and the player lacks level 2, so the level refuses
        // interaction there.
        assertEquals(FAIL, bottle.useOn(onTop));
        level.spawnProtection = -1;
        assertSame(filled, hand());
        assertEquals(SUCCESS, bottle.useOn(onTop));
        Entity back = level.getEntity(pig.getUUID());
        // Keeps its UUID and is centred on the block above the clicked one, facing the player's
        // yaw of 90.
        assertEquals(List.of(.5, 1.0, .5, 90f), List.of(back.x, back.y, back.z, back.yRot));
        assertFalse(MobBottle.filled(hand()));
        p.items.set(0, filled);
        // Using the just-released stack again fails, so one capture cannot be released twice.
        assertEquals(FAIL, bottle.useOn(onTop));
    }

    @Test void coalChargesWithXpUpToItsCapacity() {
        // At the default cost of 7 this gives 10 points: 7 reach level 1, leaving progress 3 of 9.
        ItemStack s = new ItemStack(coal); p.items.set(0, s); p.giveExperiencePoints(Config.COAL_COST.get() + 3);
        // The first use spends 7 points for one charge, and the 3 points left are too few for a
        // second.
        coal.use(level, p, MAIN_HAND); coal.use(level, p, MAIN_HAND);
        assertEquals(List.of(1, 3), List.of(charge(s), Util.xp(p)));
        p.creative = true; Config.COAL_CAPACITY.set(2); p.giveExperiencePoints(7);
        // In creative mode a charge costs no points, and the capacity of 2 stops the second use.
        coal.use(level, p, MAIN_HAND); coal.use(level, p, MAIN_HAND);
        Config.COAL_CAPACITY.set(64);
        assertEquals(List.of(2, 10), List.of(charge(s), Util.xp(p)));
    }

    @Test void chargedCoalBurnsAndComesBackWithOneLess() {
        ItemStack s = with(new ItemStack(coal), "Charge", 1), left = coal.getCraftingRemainingItem(s);
        // One charge burns for 1600 ticks; the remainder holds 0, burns for 0, and its own
        // remainder has no charge.
        assertEquals(List.of(1600, 0, 0, 0), List.of(coal.getBurnTime(s, null), coal.getBurnTime(left, null), charge(left), charge(coal.getCraftingRemainingItem(left))));
    }

    @Test void safeRecipeRefusesIngredientsThatHoldSomething() {
        Item bankItem = new BankItem();
        ShapedRecipe shaped = new ShapedRecipe("", "misc", List.of(coal, bankItem), new ItemStack(bottle), true);
        SafeShapedRecipe safe = PelmeRix.SAFE_SHAPED.get().codec().decode().apply(shaped);
        ItemStack s = new ItemStack(coal), bank = new ItemStack(bankItem);
        assertTrue(safe.matches(new CraftingInput(List.of(s, bank)), level));
        // Uses a copy, so bank keeps no Xp for the container check below; a bank holding 5 points
        // is refused.
        assertFalse(safe.matches(new CraftingInput(List.of(s, with(bank.copyWithCount(1), "Xp", 5))), level));
        s.set(DataComponents.CONTAINER, new ItemContainerContents(List.of(new ItemStack(bottle))));
        assertFalse(safe.matches(new CraftingInput(List.of(s, bank)), level));
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(); buf.add(shaped);
        // Encoding returns the recipe itself, the network codec keeps the pattern, and the recipe
        // names its own serializer.
        assertEquals(List.of(safe, shaped.pattern, PelmeRix.SAFE_SHAPED.get()), List.of(PelmeRix.SAFE_SHAPED.get().codec().encode().apply(safe), PelmeRix.SAFE_SHAPED.get().streamCodec().decode().apply(buf).pattern, safe.getSerializer()));
    }
}
