// Stand-in for Forge's IItemHandler (and IItemHandlerModifiable).
package net.minecraftforge.items;

import net.minecraft.world.item.*;

public interface IItemHandler {
    int getSlots();
    ItemStack getStackInSlot(int slot);
    void setStackInSlot(int slot, ItemStack stack);
}
