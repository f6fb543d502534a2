// Stand-in for Minecraft.
package net.minecraft.core.component;
public interface DataComponents {
    final class Type<T> {}
    /**
     * Holds a bare CompoundTag here, whereas Minecraft wraps custom data in CustomData.
     */
    Type<net.minecraft.nbt.CompoundTag> CUSTOM_DATA = new Type<>();
    Type<net.minecraft.world.item.component.ItemContainerContents> CONTAINER = new Type<>();
    Type<Integer> MAX_STACK_SIZE = new Type<>();
}
