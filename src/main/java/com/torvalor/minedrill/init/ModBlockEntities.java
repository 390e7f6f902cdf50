/*
 * Registers the mine_drill block entity type in the minedrill namespace; the type creates
 * MineDrillBlockEntity instances and is tied to the block ModBlocks.MINE_DRILL.
 */
package com.torvalor.minedrill.init;

import com.torvalor.minedrill.block.entity.MineDrillBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

  public static final DeferredRegister<BlockEntityType<?>> REGISTRY =
      DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "minedrill");

  /**
   * The supplier calls ModBlocks.MINE_DRILL.get() only when it runs, so the block must already be
   * registered; m_58966_ is passed null.
   */
  public static final RegistryObject<BlockEntityType<MineDrillBlockEntity>> MINE_DRILL =
      REGISTRY.register("mine_drill", () -> BlockEntityType.Builder
          .m_155273_(MineDrillBlockEntity::new, ModBlocks.MINE_DRILL.get()).m_58966_(null));

}
