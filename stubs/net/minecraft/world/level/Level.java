// Stand-in for Minecraft: a level with spawn protection around 0, 0.
package net.minecraft.world.level;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
public class Level {
    public boolean isClientSide = false;
    public Map<BlockPos, BlockState> blocks = new HashMap<>();
    public List<Entity> entities = new ArrayList<>();
    public int spawnProtection = -1;
    public BlockState getBlockState(BlockPos p) { return blocks.getOrDefault(p, Blocks.AIR.defaultBlockState()); }
    public boolean hasChunkAt(BlockPos p) { return true; }
    /**
     * No world border check here, unlike Minecraft's mayInteract.
     */
    public boolean mayInteract(net.minecraft.world.entity.player.Player p, BlockPos pos) { return p.hasPermissions(2) || Math.max(Math.abs(pos.getX()), Math.abs(pos.getZ())) > spawnProtection; }
    public Level getWorldBorder() { return this; }
    public boolean isWithinBounds(net.minecraft.world.phys.AABB b) { return Math.abs(b.min().x()) < 3e7 && Math.abs(b.min().z()) < 3e7; }
    /** No block that stops motion at the entity's feet or head. */
    public boolean noCollision(Entity e) { return !getBlockState(e.blockPosition()).blocksMotion() && !getBlockState(e.blockPosition().above()).blocksMotion(); }
    public Entity getEntity(UUID id) { return entities.stream().filter(e -> e.getUUID().equals(id)).findFirst().orElse(null); }
    public boolean addFreshEntity(Entity e) { e.level = this; return entities.add(e); }
}
