/*
 * Checks the drill's server-side behaviour in a world of stone: the block state it is placed with,
 * how it turns, mirrors, lights and is shaped, and how it tunnels one block at a time on fuel,
 * placing torches and stopping on blocks it cannot pass, on non-fuel or at the edge of the world.
 * Further tests cover what breaking drops, saving and loading, and the item handler capability.
 * Each test starts from a new Game with a drill placed at START while looking south, so it faces
 * north and tunnels toward negative z. start() switches the drill on by setting ACTIVE in the
 * block state directly, without the screen or the button.
 */
package com.torvalor.minedrill;

import static com.torvalor.minedrill.block.MineDrillBlock.ACTIVE;
import static com.torvalor.minedrill.block.MineDrillBlock.FACING;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torvalor.minedrill.block.entity.MineDrillBlockEntity;
import com.torvalor.minedrill.init.ModItems;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DrillWorldTest {
    private static final BlockPos START = new BlockPos(0, 64, 0);
    private Game game;

    @BeforeEach
    void placeDrill() throws Exception {
        game = new Game();
        game.place(START, Direction.SOUTH);
    }

    private void start(BlockPos pos) {
        // Sets ACTIVE without checking fuel; whether the drill then moves is decided by the drill
        // itself on its next step.
        game.level.m_7731_(pos, game.level.m_8055_(pos).m_61124_(ACTIVE, true), 3);
    }

    private Block blockAt(int x, int y, int z) {
        return game.level.m_8055_(new BlockPos(x, y, z)).m_60734_();
    }

    @Test
    void placedDrillFacesThePlayerTurnsWithTheWorldAndLightsWhileActive() {
        BlockState state = game.level.m_8055_(START);
        // The drill faces opposite to the way the player looks: looking south gives north.
        assertEquals(Direction.NORTH, state.m_61143_(FACING));
        assertFalse(state.m_61143_(ACTIVE));
        assertEquals(Direction.EAST, state.m_60717_(Rotation.CLOCKWISE_90).m_61143_(FACING));
        assertEquals(Direction.SOUTH, state.mirror(Mirror.LEFT_RIGHT).m_61143_(FACING));
        // FRONT_BACK leaves NORTH as it is, while LEFT_RIGHT turns it to SOUTH.
        assertEquals(Direction.NORTH, state.mirror(Mirror.FRONT_BACK).m_61143_(FACING));
        assertEquals(0, state.getLightEmission());
        assertEquals(8, state.m_61124_(ACTIVE, true).getLightEmission());

        Map<Direction, VoxelShape> shapes = new EnumMap<>(Direction.class);
        for (Direction facing : Direction.values())
            shapes.put(facing, state.m_60734_().m_5940_(state.m_61124_(FACING, facing), game.level, START, null));
        assertEquals(shapes.get(Direction.NORTH), shapes.get(Direction.SOUTH));
        assertEquals(shapes.get(Direction.EAST), shapes.get(Direction.WEST));
        // With north equal to south and east equal to west, four distinct shapes out of six
        // facings means UP and DOWN each have a shape of their own, different from each other and
        // from both pairs.
        assertEquals(4, new HashSet<>(shapes.values()).size());
    }

    @Test
    void drillTunnelsOnFuelPlacesTorchesAndStopsWhenItRunsOut() {
        // Opens a gap under the path at step 3; the drill is expected to fill it (see below), and
        // the place beyond it at z -4 stays stone.
        game.level.m_7471_(new BlockPos(0, 63, -3), false);
        game.drill(START).setItem(0, new ItemStack(Items.f_42413_, 2));
        game.drill(START).setItem(1, new ItemStack(Items.f_42000_, 5));
        start(START);
        for (int step = 1; step <= 18; step++) {
            game.tick(20);
            // The block entity moves with the drill, so it is looked up at the new place after
            // each 20 ticks.
            MineDrillBlockEntity drill = game.drill(new BlockPos(0, 64, -step));
            assertTrue(game.active(new BlockPos(0, 64, -step)), "step " + step);
            for (int x = -1; x <= 1; x++)
                for (int y = 64; y <= 66; y++)
                    if (x != 0 || y != 64) assertSame(Blocks.AIR, blockAt(x, y, -step), "step " + step);
            // The first coal pays for steps 1 to 9, the second for 10 to 18.
            assertEquals(step <= 9 ? 9 - step : 18 - step, drill.getFuel(), "step " + step);
            assertEquals(step <= 9 ? 1 : 0, drill.getItem(0).getCount());
            // The counter runs 0 to 7 and wraps when a torch is spent: at step 8 it is 0 and slot
            // 1 goes from 5 to 4, at step 16 from 4 to 3.
            assertEquals(step % 8, drill.getTorchCounter());
            assertEquals(5 - step / 8, drill.getItem(1).getCount());
            // The place the drill has just left must be air; no trail of drill blocks is left
            // behind.
            assertSame(Blocks.AIR, blockAt(0, 64, 1 - step));
        }
        // The torches spent at steps 8 and 16 stand two blocks behind the drill, at z -6 and -14.
        assertSame(Blocks.f_50081_, blockAt(0, 64, -6));
        assertSame(Blocks.f_50081_, blockAt(0, 64, -14));
        // The gap opened at (0, 63, -3) is found filled with f_50652_ after the drill has passed
        // over it.
        assertSame(Blocks.f_50652_, blockAt(0, 63, -3));
        assertSame(Blocks.STONE, blockAt(0, 63, -4));
        // 18 steps of 9 mined places each give 162 drops, all of them cobblestone; filling the gap
        // adds none.
        assertEquals(18 * 9, game.level.drops.size());
        assertTrue(game.level.drops.stream().allMatch(drop -> drop.m_41720_() == Items.COBBLESTONE));

        // With fuel 0 and slot 0 empty, the 19th step fails: the drill stays at z -18, switched
        // off, and the block ahead at (0, 65, -19) is not mined.
        game.tick(20);
        assertFalse(game.active(new BlockPos(0, 64, -18)));
        assertSame(Blocks.STONE, blockAt(0, 65, -19));

        // Facing down, no torch is spent.
        BlockPos down = game.place(new BlockPos(2, 70, 2), Direction.UP);
        game.drill(down).setFuel(5);
        // A counter of 7 is one step short of spending a torch, so the step below would spend one
        // if facing down spent torches.
        game.drill(down).setTorchCounter(7);
        game.drill(down).setItem(1, new ItemStack(Items.f_42000_, 5));
        start(down);
        game.tick(20);
        // The drill one block down has still 5 in slot 1.
        assertEquals(5, game.drill(down.m_7495_()).getItem(1).getCount());
    }

    @Test
    void unbreakableBlockAheadStopsTheDrillWithoutPaying() {
        game.level.m_7731_(new BlockPos(0, 64, -1), Blocks.f_50752_.m_49966_(), 3);
        game.drill(START).setFuel(5);
        start(START);
        game.tick(20);
        assertFalse(game.active(START));
        // The blocked step ends with the fuel at 5: nothing is paid, and the side block at (1, 64,
        // -1) is not mined either, so the check comes before any mining.
        assertEquals(5, game.drill(START).getFuel());
        assertSame(Blocks.STONE, blockAt(1, 64, -1));
    }

    @Test
    void miningLeavesUnbreakableUnmineableAndFluidBlocks() {
        game.level.m_7731_(new BlockPos(1, 65, -1), Blocks.f_50375_.m_49966_(), 3);
        game.level.m_7731_(new BlockPos(-1, 66, -1), Blocks.JIGSAW.m_49966_(), 3);
        game.level.m_7731_(new BlockPos(-1, 64, -1), Blocks.WATER.m_49966_(), 3);
        game.drill(START).setFuel(5);
        start(START);
        game.tick(20);
        // The drill still moves into (0, 64, -1) although three of the section's places are
        // skipped; the other places, such as (1, 64, -1), are mined.
        assertTrue(game.active(new BlockPos(0, 64, -1)));
        assertSame(Blocks.f_50375_, blockAt(1, 65, -1));
        assertSame(Blocks.JIGSAW, blockAt(-1, 66, -1));
        assertSame(Blocks.WATER, blockAt(-1, 64, -1));
        assertSame(Blocks.AIR, blockAt(1, 64, -1));
    }

    @Test
    void drillStopsOnNonFuelAndAtTheWorldsEdge() {
        game.drill(START).setItem(0, new ItemStack(Items.f_42000_, 3));
        start(START);
        // f_42000_ in slot 0 is not burnt as fuel: with fuel 0 the drill switches off at once and
        // mines nothing.
        game.tick(20);
        assertFalse(game.active(START));
        assertSame(Blocks.STONE, blockAt(0, 65, -1));

        BlockPos top = game.place(new BlockPos(0, 319, 0), Direction.DOWN);
        // Looking down places the drill facing up; from y 319 its next step would go above the
        // world's top.
        assertEquals(Direction.UP, game.level.m_8055_(top).m_61143_(FACING));
        game.drill(top).setFuel(5);
        start(top);
        game.tick(20);
        assertFalse(game.active(top));
        // The assertion expects one unit of fuel spent (5 to 4) although the drill stops, unlike
        // the unbreakable-block case, which keeps all its fuel.
        assertEquals(4, game.drill(top).getFuel());
    }

    @Test
    void breakingTheDrillDropsItAndItsStacksButTogglingDropsNothing() {
        MineDrillBlockEntity drill = game.drill(START);
        drill.setItem(0, new ItemStack(Items.f_42413_, 3));
        drill.setItem(1, new ItemStack(Items.f_42000_, 4));
        start(START);
        assertTrue(game.level.drops.isEmpty());
        // Switching the drill on replaces only the block state: the same block entity stays in
        // place and nothing drops.
        assertSame(drill, game.drill(START));

        game.level.m_46961_(START, true);
        assertEquals(List.of(ModItems.MINE_DRILL.get(), Items.f_42413_, Items.f_42000_), game.level.drops.stream().map(ItemStack::m_41720_).toList());
        // Breaking with drops gives the drill item first, then slot 0's stack, then slot 1's, with
        // their counts unchanged.
        assertEquals(List.of(1, 3, 4), game.level.drops.stream().map(ItemStack::getCount).toList());
    }

    @Test
    void savedTagLoadsBackIntoANewBlockEntity() {
        MineDrillBlockEntity drill = game.drill(START);
        drill.setItem(0, new ItemStack(Items.f_42585_, 3));
        drill.setItem(1, new ItemStack(Items.f_42000_, 4));
        drill.setFuel(5);
        drill.setTorchCounter(6);
        // The tag holds both slots, the fuel and the torch counter; a new block entity at the same
        // place reads all four back.
        CompoundTag tag = drill.saveWithoutMetadata();

        MineDrillBlockEntity loaded = new MineDrillBlockEntity(START, game.level.m_8055_(START));
        loaded.m_142466_(tag);
        assertSame(Items.f_42585_, loaded.getItem(0).m_41720_());
        assertEquals(3, loaded.getItem(0).getCount());
        assertSame(Items.f_42000_, loaded.getItem(1).m_41720_());
        assertEquals(4, loaded.getItem(1).getCount());
        assertEquals(5, loaded.getFuel());
        assertEquals(6, loaded.getTorchCounter());
    }

    @Test
    void itemHandlerIsTheDrillsSlotsUntilTheDrillIsRemoved() {
        MineDrillBlockEntity drill = game.drill(START);
        IItemHandler handler = drill.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve().orElseThrow();
        assertEquals(2, handler.getSlots());
        // The handler writes straight into the drill's own slots: a stack set through it is at
        // once visible through getItem.
        handler.setStackInSlot(1, new ItemStack(Items.f_42000_, 2));
        assertEquals(2, drill.getItem(1).getCount());

        game.level.m_7471_(START, false);
        assertNull(game.drill(START));
        // Once the drill's block is removed, the capability is expected to resolve to empty, so a
        // handler held from earlier must not be reused.
        assertTrue(drill.getCapability(ForgeCapabilities.ITEM_HANDLER).resolve().isEmpty());
    }
}
