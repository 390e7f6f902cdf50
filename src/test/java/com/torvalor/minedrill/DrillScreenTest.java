/*
 * Checks the drill's client side (the screen that a right-click opens, its slots, the on/off
 * button, Escape) as well as the item's tooltip, the creative tab and the menu the block entity
 * builds. Each test starts from a new Game with a drill placed at POS while looking south. open()
 * takes the screen from the client singleton right after the right-click, and button() renders the
 * whole screen and samples one pixel inside the button. The assertions show that this pixel's
 * colour reflects a client-side state: it turns green at once on a click and falls back to red
 * after ticks when the drill stays off.
 */
package com.torvalor.minedrill;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torvalor.minedrill.block.entity.MineDrillBlockEntity;
import com.torvalor.minedrill.client.gui.DrillScreen;
import com.torvalor.minedrill.init.ModItems;
import com.torvalor.minedrill.init.ModTabs;
import com.torvalor.minedrill.menu.DrillMenu;
import com.torvalor.minedrill.network.DrillMessages;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DrillScreenTest {
    // On the 320x240 screen the drill's menu is centred at left 72, top 113 (its image height is 13):
    // the background is drawn from y 36, the button at (152, 86).
    private static final int BUTTON_X = 160, BUTTON_Y = 94, GREY = 0xFFC6C6C6, RED = 0xFFCC3333, GREEN = 0xFF33AA33;
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    private Game game;

    @BeforeEach
    void placeDrill() throws Exception {
        // Game builds a new world and player each time, but Minecraft.getInstance() is one static
        // object, so a screen left open by an earlier test stays there until open() replaces it.
        game = new Game();
        game.place(POS, Direction.SOUTH);
    }

    /**
     * Only works if the right-click sets the client's screen straight away; no ticks run between
     * the click and the read.
     */
    private DrillScreen open() {
        game.rightClick(POS);
        return (DrillScreen) Minecraft.getInstance().screen;
    }

    private int button() {
        // The mouse at (0, 0) is outside the button, so the unhovered image is sampled and
        // hovering cannot change the colour.
        return Minecraft.getInstance().render(0, 0).getRGB(BUTTON_X, BUTTON_Y);
    }

    @Test
    void rightClickOpensTheDrillScreenOverTheDrillsMenu() {
        DrillScreen screen = open();
        assertEquals("Mine Drill", screen.getTitle().getString());
        // 38 slots: the drill's two (0 and 1) come first, as the later tests that work on slots 0
        // and 1 show.
        assertEquals(38, screen.getMenu().f_38839_.size());
        assertSame(game.drill(POS), screen.getMenu().getBlockEntity());
        // (80, 40) lies inside the background, which starts at left 72 and y 36.
        assertEquals(GREY, Minecraft.getInstance().render(0, 0).getRGB(80, 40));
        assertEquals(RED, button());
    }

    @Test
    void slotsTakeFuelFirstAndShiftClickSortsStacks() {
        DrillMenu menu = open().getMenu();
        MineDrillBlockEntity drill = game.drill(POS);
        Slot fuel = menu.f_38839_.get(0);
        // The fuel slot's check refuses f_42000_ but accepts f_42414_, which is why shift-clicked
        // stacks are split between the two drill slots.
        assertFalse(fuel.m_5857_(new ItemStack(Items.f_42000_)));
        assertTrue(fuel.m_5857_(new ItemStack(Items.f_42414_)));

        game.player.getInventory().setItem(9, new ItemStack(Items.f_42413_, 5));
        game.player.getInventory().setItem(10, new ItemStack(Items.f_42000_, 3));
        menu.m_7648_(game.player, 2);
        menu.m_7648_(game.player, 3);
        assertEquals(5, drill.getItem(0).getCount());
        assertEquals(3, drill.getItem(1).getCount());
        assertSame(Items.f_42000_, drill.getItem(1).m_41720_());

        // Moving slot 0 back out is expected to land the whole stack of 5 in inventory slot 8.
        menu.m_7648_(game.player, 0);
        assertTrue(drill.getItem(0).m_41619_());
        assertEquals(5, game.player.getInventory().getItem(8).getCount());

        // Removing the drill's block and letting one tick pass must close both the player's menu
        // and the client's screen; the screen check also keeps a stale screen from lingering into
        // the singleton.
        game.level.m_7471_(POS, false);
        game.tick(1);
        assertNull(game.player.containerMenu);
        assertNull(Minecraft.getInstance().screen);
    }

    @Test
    void buttonTurnsAFuelledDrillOnAndOff() {
        DrillScreen screen = open();
        game.drill(POS).setItem(0, new ItemStack(Items.f_42413_));
        screen.mouseClicked(BUTTON_X, BUTTON_Y, 0);
        assertTrue(game.active(POS));
        assertEquals(GREEN, button());
        screen.mouseClicked(BUTTON_X, BUTTON_Y, 0);
        assertFalse(game.active(POS));
        assertEquals(RED, button());

        // A third click with fuel still in slot 0 turns the drill on again; after 20 ticks it is
        // expected one block north at (0, 64, -1) and still active.
        screen.mouseClicked(BUTTON_X, BUTTON_Y, 0);
        game.tick(20);
        assertTrue(game.active(POS.m_121945_(Direction.NORTH)));
    }

    @Test
    void buttonLeavesAnUnfuelledDrillOffAndFarPlayersAreIgnored() {
        DrillScreen screen = open();
        screen.mouseClicked(BUTTON_X, BUTTON_Y, 0);
        assertFalse(game.active(POS));
        // Right after a click on a drill without fuel the button already shows green, although the
        // block stays off.
        assertEquals(GREEN, button());
        game.tick(20);
        // Within 20 ticks the client takes back the drill's real off state, and the button shows
        // red again.
        assertEquals(RED, button());

        game.drill(POS).setItem(0, new ItemStack(Items.f_42413_));
        // At z 9 the player is about 8.5 blocks from the drill's centre, and the toggle is
        // expected to be ignored even though slot 0 now holds fuel.
        game.player.setPos(0.5, 64, 9);
        DrillMessages.sendToggleMessage(POS);
        assertFalse(game.active(POS));
    }

    @Test
    void escapeClosesTheScreen() {
        // 256 is the GLFW key code for Escape; the screen must close itself and clear the player's
        // menu.
        open().m_7933_(256, 0, 0);
        assertNull(Minecraft.getInstance().screen);
        assertNull(game.player.containerMenu);
    }

    @Test
    void tooltipShowsTheNameThenThreeTranslatedLines() {
        ItemStack drill = new ItemStack(ModItems.MINE_DRILL.get());
        assertEquals(1, drill.getMaxStackSize());
        List<Component> lines = drill.getTooltipLines();
        assertEquals("Mine Drill", lines.get(0).getString());
        List<String> keys = List.of("tooltip.minedrill.mine_drill", "tooltip.minedrill.mine_drill.fuel", "tooltip.minedrill.mine_drill.torch");
        for (int i = 0; i < 3; i++) {
            assertEquals(Component.m_237115_(keys.get(i)).getString(), lines.get(i + 1).getString());
            // This check fails when a line's text is the bare translation key, which the equality
            // above would not catch if both sides gave the key.
            assertFalse(lines.get(i + 1).getString().startsWith("tooltip."));
        }
        assertEquals(List.of(ChatFormatting.GRAY, ChatFormatting.DARK_GREEN, ChatFormatting.DARK_GREEN),
                lines.subList(1, 4).stream().map(line -> ((MutableComponent) line).getStyle()).toList());
    }

    @Test
    void creativeTabIsTitledAndHoldsOnlyTheDrill() {
        CreativeModeTab tab = ModTabs.MINE_DRILL_TAB.get();
        assertEquals("Mine Drill", tab.getDisplayName().getString());
        assertSame(ModItems.MINE_DRILL.get(), tab.getIconItem().m_41720_());
        // Exactly one item in the tab, the drill itself, and nothing else.
        assertEquals(List.of(ModItems.MINE_DRILL.get()), tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
    }

    @Test
    void blockEntityTitlesAndMakesTheMenuForItsPosition() {
        MineDrillBlockEntity drill = game.drill(POS);
        assertEquals("Mine Drill", drill.m_5446_().getString());
        // The container id 1 is arbitrary; the test only checks that the menu points back at this
        // block entity and has the same 38 slots as the one opened by a right-click.
        DrillMenu menu = (DrillMenu) drill.m_7208_(1, game.player.getInventory(), game.player);
        assertSame(drill, menu.getBlockEntity());
        assertEquals(38, menu.f_38839_.size());
    }
}
