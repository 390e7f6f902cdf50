/*
 * Loads the mod once and checks that each piece ends up in the place the game looks it up. The
 * block, the item, the block entity type and the creative tab share the one id
 * minedrill:mine_drill, while the menu type has its own id. It also checks that the network
 * channel minedrill:main has an index for ToggleMessage and that a screen constructor is
 * registered for the drill's menu type.
 */
package com.torvalor.minedrill;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torvalor.minedrill.init.ModBlockEntities;
import com.torvalor.minedrill.init.ModBlocks;
import com.torvalor.minedrill.init.ModItems;
import com.torvalor.minedrill.init.ModMenus;
import com.torvalor.minedrill.init.ModTabs;
import com.torvalor.minedrill.network.DrillMessages;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class MinedrillModTest {
    @Test
    void loadingFillsTheRegistriesAndSetsUpTheChannelAndScreen() throws Exception {
        ModLoader.load(MinedrillMod.class);
        ResourceLocation drill = new ResourceLocation("minedrill:mine_drill");
        assertSame(ModBlocks.MINE_DRILL.get(), ForgeRegistries.BLOCKS.get(drill));
        assertSame(ModItems.MINE_DRILL.get(), ForgeRegistries.ITEMS.get(drill));
        assertSame(ModBlockEntities.MINE_DRILL.get(), ForgeRegistries.BLOCK_ENTITY_TYPES.get(drill));
        assertSame(ModMenus.DRILL_MENU.get(), ForgeRegistries.MENU_TYPES.get(new ResourceLocation("minedrill:drill_menu")));
        // The tab is looked up through Registry.of with its registry key, not through a
        // ForgeRegistries field.
        assertSame(ModTabs.MINE_DRILL_TAB.get(), Registry.of(Registries.f_279569_).get(drill));
        assertTrue(NetworkRegistry.CHANNELS.get(new ResourceLocation("minedrill:main")).indexes.containsKey(DrillMessages.ToggleMessage.class));
        assertNotNull(MenuScreens.getConstructor(ModMenus.DRILL_MENU.get()));
    }
}
