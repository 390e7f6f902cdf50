/*
 * Runs one scripted session through Game and prints what it sees at each stage, from the tooltip
 * of the creative tab's first item, through placing, opening, filling and switching on the drill,
 * to where it stands after 400 ticks. The screen is read from the client singleton right after the
 * right-click, and every later menu, click, render and key step goes through that one object, so
 * these steps only work in this order. The closing scan walks the stone box Game builds to find
 * the drill, the torches and how much was mined.
 */
package com.torvalor.minedrill;

import com.torvalor.minedrill.block.MineDrillBlock;
import com.torvalor.minedrill.block.entity.MineDrillBlockEntity;
import com.torvalor.minedrill.client.gui.DrillScreen;
import com.torvalor.minedrill.init.ModTabs;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/** The game's part in one short run: a player takes, places, fuels and starts the drill, and the world ticks. */
public class DrillExample {
    public static void main(String[] args) throws Exception {
        Game game = new Game();
        // get(0) needs the tab to list at least one item; the tab test expects it to hold exactly
        // the drill.
        ItemStack drillItem = ModTabs.MINE_DRILL_TAB.get().getDisplayItems().get(0);
        System.out.println("From the creative tab: " + String.join(" | ", drillItem.getTooltipLines().stream().map(Component::getString).toList()));

        BlockPos pos = game.place(new BlockPos(0, 64, 0), Direction.SOUTH);
        System.out.println("Placed at " + pos + " facing " + game.level.m_8055_(pos).m_61143_(MineDrillBlock.FACING));
        game.rightClick(pos);
        // The cast only holds because the right-click has just set the client's screen to the
        // drill's screen; any other screen would throw ClassCastException here.
        DrillScreen screen = (DrillScreen) Minecraft.getInstance().screen;
        System.out.println("Opened \"" + screen.getTitle().getString() + "\" with " + screen.getMenu().f_38839_.size() + " slots");
        game.player.getInventory().setItem(9, new ItemStack(Items.f_42413_, 3));
        game.player.getInventory().setItem(10, new ItemStack(Items.f_42000_, 16));
        // The script puts its stacks in inventory slots 9 and 10 and moves them with menu slots 2
        // and 3; since the drill's slot 0 refuses f_42000_, the two stacks end up in different
        // drill slots.
        screen.getMenu().m_7648_(game.player, 2);
        screen.getMenu().m_7648_(game.player, 3);
        System.out.println("Shift-clicked coal and torches in: " + stacks(game.drill(pos)));

        screen.mouseClicked(160, 94, 0); // the on/off button, drawn at (152, 86) on the 320x240 screen
        // Rendering with the mouse at (0, 0) keeps the button unhovered, so its normal image is
        // saved; ImageIO.write fails if the target folder does not exist.
        ImageIO.write(Minecraft.getInstance().render(0, 0), "png", new File("target/drill-screen.png"));
        System.out.println("Clicked the button: active " + game.active(pos) + "; screen saved to target/drill-screen.png");
        screen.m_7933_(256, 0, 0);
        System.out.println("Pressed Escape: screen open " + (Minecraft.getInstance().screen != null));

        // At one step per 20 ticks, 400 ticks allow up to 20 steps; the three f_42413_ pay for 27
        // steps at 9 each, so fuel is not what limits this run, and a drill facing north from z 0
        // stays inside the box, which reaches z -22.
        game.tick(20 * 20);
        List<BlockPos> torches = new ArrayList<>();
        int changed = 0;
        BlockPos at = null;
        // Scans exactly the box Game fills with stone, 7 × 11 × 26 = 2002 places, so nothing mined
        // outside it is counted.
        for (int x = -3; x <= 3; x++)
            for (int y = 60; y <= 70; y++)
                for (int z = -22; z <= 3; z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    if (!game.level.m_8055_(p).m_60713_(Blocks.STONE)) changed++;
                    if (game.level.m_8055_(p).m_60713_(Blocks.f_50081_)) torches.add(p);
                    // Keeps the last place holding a drill block entity; with one drill that is
                    // where it stands, and at stays null if none is found.
                    if (game.drill(p) != null) at = p;
                }
        MineDrillBlockEntity drill = game.drill(at);
        System.out.println("After 400 ticks the drill stands at " + at + ", active " + game.active(at) + ", fuel " + drill.getFuel() + ", " + stacks(drill));
        // Every place that is no longer stone was mined, but the one where the drill was placed.
        System.out.println("Blocks mined: " + (changed - 1) + "; torches at " + torches);
    }

    private static String stacks(MineDrillBlockEntity drill) {
        return "slot 0: " + stack(drill.getItem(0)) + ", slot 1: " + stack(drill.getItem(1));
    }

    private static String stack(ItemStack stack) {
        // Gives "empty", or the count followed by the item's registry id, for example "3
        // minecraft:…".
        return stack.m_41619_() ? "empty" : stack.getCount() + " " + ForgeRegistries.ITEMS.getKey(stack.m_41720_());
    }
}
