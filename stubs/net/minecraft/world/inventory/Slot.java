// Stand-in for Minecraft's Slot.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public class Slot {
    private final Inventory container;
    private final int slot;

    /**
     * The screen position x and y are dropped.
     */
    public Slot(Inventory container, int slot, int x, int y) { this.container = container; this.slot = slot; }
    public ItemStack m_7993_() { return container.getItem(slot); }
    public void m_5852_(ItemStack stack) { container.setItem(slot, stack); m_6654_(); }
    public void m_6654_() { container.setChanged(); }
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    public boolean m_5857_(ItemStack stack) { return true; }
}
