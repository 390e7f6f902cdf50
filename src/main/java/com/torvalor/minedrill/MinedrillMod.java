/*
 * Mod entry point: the constructor attaches the registries for blocks, block entities, items,
 * menus and tabs to the mod event bus, then subscribes two setup listeners. Common setup queues
 * network message registration through DrillMessages. Client setup queues the link between the
 * drill menu type and a DrillScreen factory. Both use enqueueWork rather than running their work
 * directly inside the listener.
 */
package com.torvalor.minedrill;

import com.torvalor.minedrill.client.gui.DrillScreen;
import com.torvalor.minedrill.init.ModBlockEntities;
import com.torvalor.minedrill.init.ModBlocks;
import com.torvalor.minedrill.init.ModItems;
import com.torvalor.minedrill.init.ModMenus;
import com.torvalor.minedrill.init.ModTabs;
import com.torvalor.minedrill.network.DrillMessages;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(MinedrillMod.MOD_ID)
public class MinedrillMod {

    public static final String MOD_ID = "minedrill";
    public static final Logger LOGGER = LogManager.getLogger(MinedrillMod.class);

    public MinedrillMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Registries are attached in the constructor, before the mod bus fires its registration
        // events.
        ModBlocks.REGISTRY.register(modEventBus);
        ModBlockEntities.REGISTRY.register(modEventBus);
        ModItems.REGISTRY.register(modEventBus);
        ModMenus.REGISTRY.register(modEventBus);
        ModTabs.REGISTRY.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);

        MinecraftForge.EVENT_BUS.register(this);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        event.enqueueWork(DrillMessages::register);
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        // The factory builds a DrillScreen from the menu, player inventory and title, so each
        // drill menu opened on the client appears as a DrillScreen.
        event.enqueueWork(() ->
            MenuScreens.m_96206_(ModMenus.DRILL_MENU.get(),
                (menu, inventory, title) -> new DrillScreen(menu, inventory, title))
        );
    }
}
