// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

public class ForgeRegistries {
    public static final Registry<Block> BLOCKS = Registry.of("block");
    public static final Registry<Item> ITEMS = Registry.of("item");
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = Registry.of("block_entity_type");
    public static final Registry<MenuType<?>> MENU_TYPES = Registry.of("menu");
}
