// Stand-in for Forge's ItemStackHandler.
package net.minecraftforge.items;

import java.util.*;

import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class ItemStackHandler implements IItemHandler {
    private final ItemStack[] stacks;

    public ItemStackHandler(int size) { stacks = new ItemStack[size]; Arrays.fill(stacks, ItemStack.f_41583_); }
    @Override public int getSlots() { return stacks.length; }
    @Override public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
    @Override public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; onContentsChanged(slot); }
    protected void onContentsChanged(int slot) {}

    public CompoundTag serializeNBT() {
        CompoundTag tag = new CompoundTag();
        // Writes one SlotN tag for each slot, empty ones too; Forge writes an Items list of
        // non-empty stacks and a Size.
        for (int slot = 0; slot < stacks.length; slot++) tag.m_128365_("Slot" + slot, stacks[slot].save());
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        for (int slot = 0; slot < stacks.length; slot++) stacks[slot] = ItemStack.of(tag.m_128469_("Slot" + slot));
    }
}
