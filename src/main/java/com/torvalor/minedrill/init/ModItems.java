/*
 * Registers the mine_drill item as a BlockItem that places ModBlocks.MINE_DRILL, with a tooltip
 * override that adds three translated lines.
 */
package com.torvalor.minedrill.init;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "minedrill");

    /**
     * The block is looked up inside the supplier, so ModBlocks.MINE_DRILL must already be
     * registered when this supplier runs.
     */
    public static final RegistryObject<Item> MINE_DRILL =
            REGISTRY.register(
                    "mine_drill",
                    () ->
                            new BlockItem(ModBlocks.MINE_DRILL.get(), new Item.Properties().m_41487_(1)) {
                                // The override adds the three translated lines in a fixed order:
                                // the general line in gray, then the fuel line and the torch line
                                // in dark green. Each line uses a translation key, so its text
                                // comes from the language files.
                                @Override
                                public void m_7373_(
                                        ItemStack itemstack,
                                        @Nullable Level world,
                                        List<Component> list,
                                        TooltipFlag flag) {
                                    list.add(
                                            Component.m_237115_("tooltip.minedrill.mine_drill")
                                                    .m_130940_(ChatFormatting.GRAY));
                                    list.add(
                                            Component.m_237115_("tooltip.minedrill.mine_drill.fuel")
                                                    .m_130940_(ChatFormatting.DARK_GREEN));
                                    list.add(
                                            Component.m_237115_("tooltip.minedrill.mine_drill.torch")
                                                    .m_130940_(ChatFormatting.DARK_GREEN));
                                    // The superclass is called last, so anything it adds appears
                                    // after these three lines.
                                    super.m_7373_(itemstack, world, list, flag);
                                }
                            });
}
