/*
 * Captures a living mob into a bottle item and releases it again. Right-clicking a mob saves it to
 * NBT and strips its placement state. The bottle stores that tag under "Mob", with the mob's
 * display name, in a new single-stack bottle, and the mob is removed. Using a filled bottle on a
 * block first offers the click to each registered spawner adapter, then rebuilds the mob beside
 * the clicked face from a copy of the stored tag. A bottle counts as filled only when the "Mob"
 * key is present, and the capture, release and tooltip paths all read that key.
 */
package dev.pelmerix;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;

public final class MobBottle extends Item {
    public MobBottle() { super(new Properties()); }
    public static boolean filled(ItemStack s) { return Util.tag(s).contains("Mob"); }
    @Override public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Riders, mounts, leashed mobs, the two bosses and an already filled bottle pass to other
        // handlers instead of failing. This check also runs on the client, so the client shows
        // success for any mob that passes it.
        if (!(target instanceof Mob mob) || !mob.isAlive() || mob.isPassenger() || mob.isVehicle() || mob.isLeashed()
                || filled(stack) || mob instanceof EnderDragon
                || mob instanceof WitherBoss) return InteractionResult.PASS;
        if (player instanceof ServerPlayer p) {
            // A tamed pet can be taken only by its owner or by a player with permission level 2 or
            // higher.
            if (mob instanceof TamableAnimal pet && pet.isTame() && !p.getUUID().equals(pet.getOwnerUUID()) && !p.hasPermissions(2)) return InteractionResult.FAIL;
            if (!Hooks.mayCapture(p, mob)) return InteractionResult.FAIL;
            CompoundTag tag = new CompoundTag();
            // A false result from save means nothing storable was produced, so no bottle is made
            // and the mob stays.
            if (!mob.save(tag)) return InteractionResult.FAIL;
            // position and movement state are reset when the mob is released
            for (String key : List.of("Pos", "Motion", "Rotation", "Passengers", "FallDistance", "PortalCooldown")) tag.remove(key);
            ItemStack bottle = new ItemStack(this);
            CompoundTag data = new CompoundTag();
            data.put("Mob", tag); data.putString("Name", mob.getName().getString());
            Util.store(bottle, data);
            // A filled bottle never stacks, so each one holds exactly one mob.
            bottle.set(DataComponents.MAX_STACK_SIZE, 1);
            // A single empty bottle in hand is swapped in place. From a stack of 4, one is taken
            // off, leaving 3, and the filled bottle goes into the inventory, or is dropped at the
            // player when the inventory is full.
            if (stack.getCount() == 1) p.setItemInHand(hand, bottle);
            else {
                stack.shrink(1);
                if (!p.getInventory().add(bottle)) p.drop(bottle, false);
            }
            // The mob is removed only after the bottle holds its data.
            mob.discard();
        }
        return InteractionResult.sidedSuccess(player.level().isClientSide);
    }
    @Override public InteractionResult useOn(UseOnContext c) {
        if (!(c.getPlayer() instanceof ServerPlayer p)) return InteractionResult.SUCCESS;
        // Any adapter that claims the click ends the use here, even for an empty bottle.
        for (Hooks.Spawner adapter : Hooks.SPAWNERS) if (adapter.interact(p, c.getClickedPos(), c.getItemInHand())) return InteractionResult.SUCCESS;
        ItemStack s = c.getItemInHand();
        if (!filled(s)) return InteractionResult.PASS;
        // The mob appears in the block touching the clicked face, so clicking the top of a block
        // at y 64 spawns it at y 65.
        BlockPos pos = c.getClickedPos().relative(c.getClickedFace());
        if (!p.serverLevel().hasChunkAt(pos) || !Hooks.mayEdit(p, p.serverLevel(), pos)) return InteractionResult.FAIL;
        CompoundTag tag = Util.tag(s).getCompound("Mob");
        // Loading from a copy leaves the stored tag intact if the release is refused below. The
        // mob is centred on the block, faces the player's yaw and has zero pitch.
        Entity mob = EntityType.loadEntityRecursive(tag.copy(), p.level(), e -> {
            e.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, p.getYRot(), 0);
            return e;
        });
        // The release fails and the bottle stays full when the saved entity is not a Mob, overlaps
        // something, or lies outside the world border.
        if (!(mob instanceof Mob) || !p.level().noCollision(mob)
                || !p.level().getWorldBorder().isWithinBounds(mob.getBoundingBox())) return InteractionResult.FAIL;
        // refuse to release a mob whose UUID already exists in any level
        for (ServerLevel level : p.server.getAllLevels()) if (level.getEntity(mob.getUUID()) != null) return InteractionResult.FAIL;
        if (!p.serverLevel().addFreshEntity(mob)) return InteractionResult.FAIL;
        // The filled bottle becomes a fresh empty one only after the mob has been added to the
        // world.
        p.setItemInHand(c.getHand(), new ItemStack(this));
        return InteractionResult.SUCCESS;
    }
    @Override public void appendHoverText(ItemStack s, TooltipContext c, List<Component> text, TooltipFlag f) {
        // Filled bottles show the name recorded at capture.
        text.add(Component.literal(filled(s) ? Util.tag(s).getString("Name") : "Right-click a mob to capture it"));
    }
}
