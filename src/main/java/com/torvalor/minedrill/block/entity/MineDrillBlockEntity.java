/*
 * Block entity behind the drill: it owns a two-slot item handler, a fuel amount and a torch
 * counter, and saves all three under the keys inventory, fuel and torchCounter. Each change made
 * through the handler or the setters calls m_6596_. The handler is also exposed through the Forge
 * item-handler capability and is invalidated along with the other capabilities. The entity also
 * acts as a MenuProvider, building a DrillMenu from its own position, and dropContents spills both
 * slots at the block's coordinates.
 */
package com.torvalor.minedrill.block.entity;

import com.torvalor.minedrill.init.ModBlockEntities;
import com.torvalor.minedrill.menu.DrillMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class MineDrillBlockEntity extends BlockEntity implements MenuProvider {

    /**
     * This override sends every slot change made through the handler, including changes from
     * capability callers, to m_6596_.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            m_6596_();
        }
    };

    /**
     * The optional wraps this same handler instance and is invalidated in invalidateCaps.
     */
    private final LazyOptional<IItemHandler> itemHandler = LazyOptional.of(() -> inventory);

    /**
     * Both counters start at 0. The setters accept any int with no range check.
     */
    private int fuel = 0;
    private int torchCounter = 0;

    public MineDrillBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MINE_DRILL.get(), pos, state);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128365_("inventory", inventory.serializeNBT());
        tag.m_128405_("fuel", fuel);
        tag.m_128405_("torchCounter", torchCounter);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        inventory.deserializeNBT(tag.m_128469_("inventory"));
        fuel = tag.m_128451_("fuel");
        torchCounter = tag.m_128451_("torchCounter");
    }

    public ItemStack getItem(int slot) { return inventory.getStackInSlot(slot); }
    /**
     * setStackInSlot already triggers onContentsChanged, so this change calls m_6596_ twice.
     */
    public void setItem(int slot, ItemStack stack) { inventory.setStackInSlot(slot, stack); m_6596_(); }
    public int getContainerSize() { return inventory.getSlots(); }

    public int getFuel() { return fuel; }
    public void setFuel(int fuel) { this.fuel = fuel; m_6596_(); }

    public int getTorchCounter() { return torchCounter; }
    public void setTorchCounter(int torchCounter) { this.torchCounter = torchCounter; m_6596_(); }

    @Override
    @NotNull
    public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
        // The handler is returned for any side, including null; all other capabilities are passed
        // to the superclass.
        if (cap == ForgeCapabilities.ITEM_HANDLER) return itemHandler.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        itemHandler.invalidate();
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.minedrill.mine_drill");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inv, Player player) {
        // The menu is built from this entity's position, the same argument the block passes when
        // it is clicked.
        return new DrillMenu(id, inv, this.f_58858_);
    }

    public void dropContents() {
        // Nothing drops when the entity has no level or when f_46443_ is true. Otherwise each
        // slot's stack, empty or not, is passed to m_18992_ at the block's integer coordinates.
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            for (int i = 0; i < inventory.getSlots(); i++) {
                Containers.m_18992_(this.f_58857_, this.f_58858_.m_123341_(),
                        this.f_58858_.m_123342_(), this.f_58858_.m_123343_(), inventory.getStackInSlot(i));
            }
        }
    }
}
