// Stand-in for Minecraft.
package net.minecraft.world.level.block.state;
public record BlockState(net.minecraft.world.level.block.Block getBlock) {
    /**
     * Only the solid flag decides, unlike Minecraft, which also excludes cobwebs.
     */
    public boolean blocksMotion() { return getBlock.solid; }
}
