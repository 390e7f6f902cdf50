/*
 * Container menu for the mine drill. It finds the block entity at the given position, wraps that
 * entity's item handler in two slots, then adds 27 main-inventory slots and 9 hotbar slots. When
 * the handler exists, slot 0 holds fuel, slot 1 is the second drill slot, and slots 2 to 37 belong
 * to the player; m_7648_ routes stack moves by this layout. With no drill entity at the position,
 * blockEntity and drillInventory stay null and only player slots are added.
 */
package com.torvalor.minedrill.menu;

import com.torvalor.minedrill.block.entity.MineDrillBlockEntity;
import com.torvalor.minedrill.init.ModBlocks;
import com.torvalor.minedrill.init.ModMenus;
import com.torvalor.minedrill.system.DrillLogic;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

public class DrillMenu extends AbstractContainerMenu {
  private final MineDrillBlockEntity blockEntity;
  private final Level level;
  private final BlockPos pos;
  private final IItemHandler playerInventory;
  private final IItemHandler drillInventory;

  public DrillMenu(int id, Inventory inv, BlockPos pos) {
    super(ModMenus.DRILL_MENU.get(), id);
    this.pos = pos;
    this.level = inv.f_35978_.m_9236_();
    this.playerInventory = new InvWrapper(inv);

    BlockEntity be = level.m_7702_(pos);
    if (be instanceof MineDrillBlockEntity drill) {
      this.blockEntity = drill;
      // An absent capability becomes null here, and a null handler skips the two drill slots
      // below.
      this.drillInventory =
          drill.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve().orElse(null);
    } else {
      this.blockEntity = null;
      this.drillInventory = null;
    }

    if (drillInventory != null) {
      // Slot 0 accepts only stacks whose item DrillLogic.isFuel approves.
      this.m_38897_(new SlotItemHandler(drillInventory, 0, 61, -27) {
        @Override
        public boolean m_5857_(ItemStack stack) {
          return DrillLogic.isFuel(stack.m_41720_());
        }
      });
      // Slot 1 has no item filter of its own.
      this.m_38897_(new SlotItemHandler(drillInventory, 1, 99, -27));
    }

    for (int row = 0; row < 3; ++row)
      for (int column = 0; column < 9; ++column)
        this.m_38897_(new Slot(inv, column + (row + 1) * 9, 8 + column * 18, 7 + row * 18));
    // Hotbar indices 0 to 8 go in one row at y 65.
    for (int column = 0; column < 9; ++column)
      this.m_38897_(new Slot(inv, column, 8 + column * 18, 65));
  }

  @Override
  public ItemStack m_7648_(Player playerIn, int index) {
    ItemStack itemstack = ItemStack.f_41583_;
    Slot slot = this.f_38839_.get(index);
    if (slot != null && slot.m_6657_()) {
      ItemStack slotStack = slot.m_7993_();
      itemstack = slotStack.m_41777_();

      // Indices 0 and 1 are the drill slots, and their stacks are merged into the player range
      // from 2 up to the slot count.
      if (index < 2) {
        if (!this.m_38903_(slotStack, 2, this.f_38839_.size(), true))
          return ItemStack.f_41583_;
      } else {
        // A player stack goes to slot 0 if it is fuel and to slot 1 otherwise; when m_38903_
        // returns false, nothing is reported as moved.
        if (DrillLogic.isFuel(slotStack.m_41720_())) {
          if (!this.m_38903_(slotStack, 0, 1, false))
            return ItemStack.f_41583_;
        } else {
          if (!this.m_38903_(slotStack, 1, 2, false))
            return ItemStack.f_41583_;
        }
      }
      // If the merge left slotStack empty, the slot is set to the empty stack; otherwise m_6654_
      // is called on it.
      if (slotStack.m_41619_())
        slot.m_5852_(ItemStack.f_41583_);
      else
        slot.m_6654_();
    }
    // The result is the copy taken before the move, or the empty stack when the slot held nothing.
    return itemstack;
  }

  @Override
  public boolean m_6875_(Player player) {
    // The check passes the stored level and position, together with the mine drill block, to
    // m_38889_.
    return m_38889_(ContainerLevelAccess.m_39289_(level, pos), player,
        ModBlocks.MINE_DRILL.get());
  }

  /**
   * This returns null when no MineDrillBlockEntity was at the position, and DrillScreen's
   * constructor calls methods on the result.
   */
  public MineDrillBlockEntity getBlockEntity() {
    return this.blockEntity;
  }
}
