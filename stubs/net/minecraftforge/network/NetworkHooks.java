// Stand-in for Forge's NetworkHooks.
package net.minecraftforge.network;

import java.util.function.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.inventory.*;

public class NetworkHooks {
    private static int containerId;

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        int id = ++containerId;
        AbstractContainerMenu menu = provider.m_7208_(id, player.getInventory(), player);
        if (menu == null) return;
        player.containerMenu = menu;
        FriendlyByteBuf data = new FriendlyByteBuf();
        extraData.accept(data);
        // Builds the client menu and screen in this process instead of sending Forge's open-screen
        // packet.
        AbstractContainerMenu clientMenu = menu.getType().factory.create(id, player.getInventory(), data);
        Minecraft.getInstance().setScreen(MenuScreens.getConstructor(menu.getType()).create(clientMenu, player.getInventory(), provider.m_5446_()));
    }
}
