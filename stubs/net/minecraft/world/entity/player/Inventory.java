// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.*;

import net.minecraft.world.item.*;

public class Inventory {
    public final Player f_35978_;
    /**
     * 36 main slots only; the game also holds armor and offhand.
     */
    private final ItemStack[] items = new ItemStack[36];

    public Inventory(Player player) { f_35978_ = player; Arrays.fill(items, ItemStack.f_41583_); }
    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public void setChanged() {}
}
