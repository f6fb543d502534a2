// Stand-in for Minecraft: a block, solid or not.
package net.minecraft.world.level.block;
public class Block {
    public boolean solid;
    public Block(boolean solid) { this.solid = solid; }
    public net.minecraft.world.level.block.state.BlockState defaultBlockState() { return new net.minecraft.world.level.block.state.BlockState(this); }
}
