/*
 * Creates the block register for the minedrill namespace and registers one block, mine_drill,
 * built by MineDrillBlock's no-argument constructor.
 */
package com.torvalor.minedrill.init;

import com.torvalor.minedrill.block.MineDrillBlock;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "minedrill");

    public static final RegistryObject<Block> MINE_DRILL = REGISTRY.register("mine_drill",MineDrillBlock::new);
}
