package com.torvalor.minedrill;

import com.torvalor.minedrill.block.MineDrillBlock;
import com.torvalor.minedrill.block.entity.MineDrillBlockEntity;
import com.torvalor.minedrill.init.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.javafmlmod.ModLoader;

/**
 * The game's part, on the stand-in: the mod loaded, a world of stone (x -3..3, y 60..70, z -22..3)
 * with its one player at (0.5, 64, 2.5), and what the player and the game do in it.
 */
public class Game {
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player;

    public Game() throws Exception {
        ModLoader.load(MinedrillMod.class);
        for (int x = -3; x <= 3; x++)
            for (int y = 60; y <= 70; y++)
                for (int z = -22; z <= 3; z++)
                    level.m_7731_(new BlockPos(x, y, z), Blocks.STONE.m_49966_(), 3);
        player = new ServerPlayer(level);
        player.setPos(0.5, 64, 2.5);
    }

    /** The player places the drill item at pos while looking the given way. */
    public BlockPos place(BlockPos pos, Direction looking) {
        level.m_7471_(pos, false);
        ((BlockItem) ModItems.MINE_DRILL.get()).place(new BlockPlaceContext(level, pos, looking));
        return pos;
    }

    public void rightClick(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, null);
    }

    /** The server, then the client, tick this many times. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
            Minecraft.getInstance().tick();
        }
    }

    public MineDrillBlockEntity drill(BlockPos pos) {
        return level.m_7702_(pos) instanceof MineDrillBlockEntity drill ? drill : null;
    }

    public boolean active(BlockPos pos) {
        return level.m_8055_(pos).m_61143_(MineDrillBlock.ACTIVE);
    }
}
