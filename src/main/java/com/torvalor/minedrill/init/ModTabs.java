/*
 * Registers a creative tab named mine_drill with a translated title; the mine drill item serves as
 * both its icon and its only listed entry.
 */
package com.torvalor.minedrill.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class ModTabs {
  public static final DeferredRegister<CreativeModeTab> REGISTRY =
      DeferredRegister.create(Registries.f_279569_, "minedrill");

  public static final RegistryObject<CreativeModeTab> MINE_DRILL_TAB = REGISTRY.register(
      "mine_drill",
      () -> CreativeModeTab.builder()
          .m_257941_(Component.m_237115_("item_group.minedrill.mine_drill"))
          .m_257737_(() -> new ItemStack(ModItems.MINE_DRILL.get()))
          .m_257501_((parameters, output) -> {
            // This is the only entry, so any new item must be added here to appear in the tab.
            output.m_246326_(ModItems.MINE_DRILL.get());
          }).m_257652_());
}
