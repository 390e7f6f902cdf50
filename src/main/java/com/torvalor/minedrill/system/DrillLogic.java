/*
 * Runs one step of a mining drill on the server. execute checks the block in front, spends fuel,
 * breaks the area ahead, advances a torch counter, then rebuilds the drill one block forward. Fuel
 * is a counter on the block entity, and when it reaches zero one item from slot 0 is burned to
 * refill it from FUEL_VALUES. Slot 1 supplies torches. Moving creates a new block entity, so fuel,
 * the torch counter and both slots are copied over before the old block is removed. A blocked
 * front, a lack of fuel or a failed move sets ACTIVE false.
 */
package com.torvalor.minedrill.system;

import com.torvalor.minedrill.block.MineDrillBlock;
import com.torvalor.minedrill.block.entity.MineDrillBlockEntity;
import com.torvalor.minedrill.init.ModBlocks;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DrillLogic {
    /**
     * Each item's value is the counter it refills. Burning the item pays for its own step, so an
     * entry of 8 yields 9 steps: one burn step, then 8 steps counting down to 0.
     */
    private static final Map<Item, Integer> FUEL_VALUES = new HashMap<>();
    /**
     * The drill neither breaks these blocks nor moves into them.
     */
    private static final Set<Block> UNBREAKABLE_BLOCKS;
    /**
     * The counter goes back to 0 on reaching this value whether or not a torch is placed.
     */
    private static final int TORCH_INTERVAL = 8;

    static {
        FUEL_VALUES.put(Items.f_42413_, 8);
        FUEL_VALUES.put(Items.f_42414_, 8);
        FUEL_VALUES.put(Items.f_42200_.m_5456_(), 80);
        FUEL_VALUES.put(Items.f_42585_, 12);
        FUEL_VALUES.put(Items.f_42515_.m_5456_(), 20);
        
        UNBREAKABLE_BLOCKS = Set.of(
            Blocks.f_50752_,
            Blocks.f_220863_,
            Blocks.f_50085_,
            Blocks.f_50272_,
            Blocks.f_50448_,
            Blocks.f_50447_,
            Blocks.f_50375_,
            Blocks.f_50677_,
            Blocks.f_50454_,
            Blocks.f_50258_,
            Blocks.f_50257_,
            Blocks.f_152480_
        );
    }

    public static void execute(Level level, BlockPos pos) {
        // On a non-server level, or when pos lacks the drill block entity or the drill block,
        // execute returns without changing ACTIVE.
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        BlockEntity be = serverLevel.m_7702_(pos);
        if (!(be instanceof MineDrillBlockEntity drill)) {
            return;
        }

        BlockState state = serverLevel.m_8055_(pos);
        if (!(state.m_60734_() instanceof MineDrillBlock)) {
            return;
        }

        Direction facing = state.m_61143_(MineDrillBlock.FACING);

        // This check comes before fuel is spent, so a drill blocked in front keeps its fuel.
        if (isUnbreakableInFront(serverLevel, pos, facing)) {
            turnOff(serverLevel, pos);
            return;
        }

        // A successful consumeFuel may have taken an item from slot 0.
        if (!consumeFuel(drill)) {
            turnOff(serverLevel, pos);
            return;
        }

        mineBlocksInFront(serverLevel, pos, facing);

        // Example: a counter of 7 becomes 8 and reaches TORCH_INTERVAL. After the torch attempt it
        // is 0, so a drill without torches tries again only after 8 more steps.
        int torchCounter = drill.getTorchCounter() + 1;
        drill.setTorchCounter(torchCounter);
        if (torchCounter >= TORCH_INTERVAL) {
            // Facing down, the spot behind is on top of this drill, which moves away, so a torch
            // there would not stay: none is spent.
            if (facing != Direction.DOWN && consumeTorch(drill)) {
                placeTorch(serverLevel, pos, facing);
                drill.setTorchCounter(0);
                drill.m_6596_();
            } else {
                drill.setTorchCounter(0);
            }
        }

        drill.m_6596_();

        // This must come last, because afterwards pos no longer holds this drill.
        moveForward(serverLevel, pos, facing, drill);
    }

    public static boolean isFuel(Item item) {
        return FUEL_VALUES.containsKey(item);
    }

    /**
     * Only reads slot 0 and takes nothing from it. The toggle message uses it to allow switching
     * on with zero stored fuel.
     */
    public static boolean hasFuelInSlot(MineDrillBlockEntity drill) {
        ItemStack fuelStack = drill.getItem(0);
        return !fuelStack.m_41619_() && FUEL_VALUES.containsKey(fuelStack.m_41720_());
    }

    /**
     * Returns true if the step may proceed. Stored fuel is spent first, and only at zero is an
     * item burned; that burn pays for the current step without subtracting.
     */
    private static boolean consumeFuel(MineDrillBlockEntity drill) {
        int currentFuel = drill.getFuel();
        
        if (currentFuel > 0) {
            drill.setFuel(currentFuel - 1);
            drill.m_6596_();
            return true;
        }

        // Out of stored fuel: burn one item from the fuel slot
        ItemStack fuelStack = drill.getItem(0);
        if (fuelStack.m_41619_()) {
            return false;
        }

        // An item absent from FUEL_VALUES stays in the slot, and the drill stops.
        Integer fuelValue = FUEL_VALUES.get(fuelStack.m_41720_());
        if (fuelValue == null) {
            return false;
        }

        // The stack is copied, shrunk by one and stored back through setItem rather than changed
        // in place.
        ItemStack newStack = fuelStack.m_41777_();
        newStack.m_41774_(1);
        drill.setItem(0, newStack);
        // The value is set, not added, since stored fuel is 0 at this point.
        drill.setFuel(fuelValue);
        drill.m_6596_();
        
        return true;
    }

    private static boolean consumeTorch(MineDrillBlockEntity drill) {
        ItemStack torchStack = drill.getItem(1);
        
        // Only Items.f_42000_ counts. Any other item in slot 1 is left alone, and the step places
        // no torch.
        if (torchStack.m_41619_() || torchStack.m_41720_() != Items.f_42000_) {
            return false;
        }

        ItemStack newStack = torchStack.m_41777_();
        newStack.m_41774_(1);
        drill.setItem(1, newStack);
        drill.m_6596_();
        return true;
    }

    private static boolean isUnbreakableInFront(ServerLevel level, BlockPos pos, Direction facing) {
        // Only the single block straight ahead is checked here. The other eight blocks of the area
        // are filtered one by one in breakBlock.
        BlockPos frontPos = pos.m_121945_(facing);
        BlockState frontState = level.m_8055_(frontPos);
        Block frontBlock = frontState.m_60734_();
        
        return UNBREAKABLE_BLOCKS.contains(frontBlock);
    }

    // Clears a 3x3 area on the side the drill is facing
    private static void mineBlocksInFront(ServerLevel level, BlockPos pos, Direction facing) {
        // For horizontal facings the area is not centred on the drill: it is one block ahead and
        // spans the drill's own y up to y + 2, with the other horizontal axis from -1 to +1. For
        // UP and DOWN it is the centred 3x3 layer directly above or below. Example: facing NORTH
        // at (0, 64, 0) covers x -1..1, y 64..66, z -1.
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();

        if (facing == Direction.NORTH) {
            breakBlock(level, x - 1, y, z - 1);
            breakBlock(level, x, y, z - 1);
            breakBlock(level, x + 1, y, z - 1);

            breakBlock(level, x - 1, y + 1, z - 1);
            breakBlock(level, x, y + 1, z - 1);
            breakBlock(level, x + 1, y + 1, z - 1);

            breakBlock(level, x - 1, y + 2, z - 1);
            breakBlock(level, x, y + 2, z - 1);
            breakBlock(level, x + 1, y + 2, z - 1);
        } else if (facing == Direction.SOUTH) {
            breakBlock(level, x - 1, y, z + 1);
            breakBlock(level, x, y, z + 1);
            breakBlock(level, x + 1, y, z + 1);

            breakBlock(level, x - 1, y + 1, z + 1);
            breakBlock(level, x, y + 1, z + 1);
            breakBlock(level, x + 1, y + 1, z + 1);

            breakBlock(level, x - 1, y + 2, z + 1);
            breakBlock(level, x, y + 2, z + 1);
            breakBlock(level, x + 1, y + 2, z + 1);
        } else if (facing == Direction.WEST) {
            breakBlock(level, x - 1, y, z - 1);
            breakBlock(level, x - 1, y, z);
            breakBlock(level, x - 1, y, z + 1);

            breakBlock(level, x - 1, y + 1, z - 1);
            breakBlock(level, x - 1, y + 1, z);
            breakBlock(level, x - 1, y + 1, z + 1);

            breakBlock(level, x - 1, y + 2, z - 1);
            breakBlock(level, x - 1, y + 2, z);
            breakBlock(level, x - 1, y + 2, z + 1);
        } else if (facing == Direction.EAST) {
            breakBlock(level, x + 1, y, z - 1);
            breakBlock(level, x + 1, y, z);
            breakBlock(level, x + 1, y, z + 1);

            breakBlock(level, x + 1, y + 1, z - 1);
            breakBlock(level, x + 1, y + 1, z);
            breakBlock(level, x + 1, y + 1, z + 1);

            breakBlock(level, x + 1, y + 2, z - 1);
            breakBlock(level, x + 1, y + 2, z);
            breakBlock(level, x + 1, y + 2, z + 1);
        } else if (facing == Direction.UP) {
            breakBlock(level, x - 1, y + 1, z - 1);
            breakBlock(level, x - 1, y + 1, z);
            breakBlock(level, x - 1, y + 1, z + 1);

            breakBlock(level, x, y + 1, z - 1);
            breakBlock(level, x, y + 1, z);
            breakBlock(level, x, y + 1, z + 1);

            breakBlock(level, x + 1, y + 1, z - 1);
            breakBlock(level, x + 1, y + 1, z);
            breakBlock(level, x + 1, y + 1, z + 1);
        } else if (facing == Direction.DOWN) {
            breakBlock(level, x - 1, y - 1, z - 1);
            breakBlock(level, x - 1, y - 1, z);
            breakBlock(level, x - 1, y - 1, z + 1);

            breakBlock(level, x, y - 1, z - 1);
            breakBlock(level, x, y - 1, z);
            breakBlock(level, x, y - 1, z + 1);

            breakBlock(level, x + 1, y - 1, z - 1);
            breakBlock(level, x + 1, y - 1, z);
            breakBlock(level, x + 1, y - 1, z + 1);
        }
    }

    /**
     * Each of the four checks returns early and leaves the position as it is. Only a position that
     * passes all four reaches m_46961_ with true.
     */
    private static void breakBlock(ServerLevel level, int x, int y, int z) {
        BlockPos pos = new BlockPos(x, y, z);
        BlockState state = level.m_8055_(pos);
        Block block = state.m_60734_();

        if (state.m_60795_()) {
            return;
        }

        if (UNBREAKABLE_BLOCKS.contains(block)) {
            return;
        }

        // A negative m_60800_ value also skips a block that is absent from UNBREAKABLE_BLOCKS, so
        // the set is not the only filter.
        if (state.m_60800_(level, pos) < 0.0F) {
            return;
        }

        if (!level.m_6425_(pos).m_76178_()) {
            return;
        }

        level.m_46961_(pos, true);
    }

    private static void placeTorch(ServerLevel level, BlockPos pos, Direction facing) {
        // Runs while the drill still sits at pos, before moveForward. The torch therefore ends up
        // two blocks behind the drill's new position.
        BlockPos behind = pos.m_121945_(facing.m_122424_());
        BlockState behindState = level.m_8055_(behind);

        // A torch goes in only where the m_60795_ check passes and no block entity exists.
        if (behindState.m_60795_() && level.m_7702_(behind) == null) {
            level.m_7731_(behind, Blocks.f_50081_.m_49966_(), 3);
        }
    }

    /**
     * Called with the drill's new position. It fills the spot below with a fixed block only where
     * the m_60795_ check passes there.
     */
    private static void placeSupportBlock(ServerLevel level, BlockPos pos) {
        BlockPos underPos = pos.m_7495_();
        BlockState underState = level.m_8055_(underPos);
        
        if (underState.m_60795_()) {
            level.m_7731_(underPos, Blocks.f_50652_.m_49966_(), 3);
        }
    }

    /**
     * Turns the drill off and keeps it in place when m_46739_ fails for the next position or an
     * unbreakable block is there. Otherwise it moves the whole drill one block along facing.
     */
    private static void moveForward(ServerLevel level, BlockPos pos, Direction facing, MineDrillBlockEntity oldDrill) {
        BlockPos newPos = pos.m_121945_(facing);

        if (!level.m_46739_(newPos)) {
            turnOff(level, pos);
            return;
        }

        BlockState newPosState = level.m_8055_(newPos);
        if (UNBREAKABLE_BLOCKS.contains(newPosState.m_60734_())) {
            turnOff(level, pos);
            return;
        }

        // Values and stack copies are taken before the slots are cleared, and these copies are
        // what the new drill receives.
        int oldFuel = oldDrill.getFuel();
        int oldTorchCounter = oldDrill.getTorchCounter();
        ItemStack oldSlot0 = oldDrill.getItem(0).m_41777_();
        ItemStack oldSlot1 = oldDrill.getItem(1).m_41777_();

        // Empty the old drill so removing it does not drop its contents
        oldDrill.setItem(0, ItemStack.f_41583_);
        oldDrill.setItem(1, ItemStack.f_41583_);
        oldDrill.m_6596_();

        BlockState newState = ModBlocks.MINE_DRILL.get().m_49966_()
                .m_61124_(MineDrillBlock.ACTIVE, true)
                .m_61124_(MineDrillBlock.FACING, facing);
        // The new drill is placed already active and facing the same way, so the next step
        // continues in the same direction.
        level.m_7731_(newPos, newState, 3);

        placeSupportBlock(level, newPos);

        BlockEntity newBe = level.m_7702_(newPos);
        // Fuel, counter and items are restored only when a drill block entity is found at newPos
        // after placement.
        if (newBe instanceof MineDrillBlockEntity newDrill) {
            newDrill.setFuel(oldFuel);
            newDrill.setTorchCounter(oldTorchCounter);
            newDrill.setItem(0, oldSlot0);
            newDrill.setItem(1, oldSlot1);
            newDrill.m_6596_();
        }

        // The old block is removed last, after its slots were emptied.
        level.m_7471_(pos, false);
    }

    /**
     * If pos no longer holds a MineDrillBlock, the state is left unchanged.
     */
    private static void turnOff(ServerLevel level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (state.m_60734_() instanceof MineDrillBlock) {
            level.m_7731_(pos, state.m_61124_(MineDrillBlock.ACTIVE, false), 3);
        }
    }
}
