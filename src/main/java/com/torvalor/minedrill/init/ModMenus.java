/*
 * Registers drill_menu, whose factory rebuilds a DrillMenu from the window id, the player
 * inventory and a BlockPos read from the extra data buffer.
 */
package com.torvalor.minedrill.init;

import com.torvalor.minedrill.menu.DrillMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenus {
  public static final DeferredRegister<MenuType<?>> REGISTRY =
      DeferredRegister.create(ForgeRegistries.MENU_TYPES, "minedrill");

  /**
   * Whatever opens this menu with extra data must write the position first, because this factory
   * reads one.
   */
  public static final RegistryObject<MenuType<DrillMenu>> DRILL_MENU = REGISTRY.register(
        "drill_menu",
        () -> IForgeMenuType.create(
            (windowId, inv, data) -> new DrillMenu(windowId, inv, data.m_130135_())));



}
