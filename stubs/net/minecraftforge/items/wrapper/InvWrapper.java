// Stand-in for Forge's InvWrapper.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraftforge.items.*;

public class InvWrapper implements IItemHandler {
    private final Inventory container;

    public InvWrapper(Inventory container) { this.container = container; }
    @Override public int getSlots() { return container.getContainerSize(); }
    @Override public ItemStack getStackInSlot(int slot) { return container.getItem(slot); }
    @Override public void setStackInSlot(int slot, ItemStack stack) { container.setItem(slot, stack); }
}
