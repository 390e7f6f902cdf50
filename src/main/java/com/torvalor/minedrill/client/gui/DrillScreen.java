/*
 * Container screen for a DrillMenu that draws one background texture and a single image button
 * whose texture is green or red depending on whether the block at the drill's position is a
 * MineDrillBlock with ACTIVE set. The constructor copies the level and coordinates from the menu's
 * block entity, and checkDrillState reads the block state from them. Clicking the button sends a
 * toggle message with that position, flips the local flag at once and rebuilds the button. Every
 * 20th call to m_181908_ rereads the world and rebuilds only on a change, so a flip the world did
 * not follow is undone at the next check.
 */
package com.torvalor.minedrill.client.gui;

import com.torvalor.minedrill.block.MineDrillBlock;
import com.torvalor.minedrill.menu.DrillMenu;
import com.torvalor.minedrill.network.DrillMessages;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class DrillScreen extends AbstractContainerScreen<DrillMenu> {

  private final Level world;
  /**
   * Coordinates are copied once in the constructor, and every BlockPos used later is rebuilt from
   * them.
   */
  private final int x, y, z;
  /**
   * This is a local view of the ACTIVE property: it is set from the block state and flipped on a
   * click before the world confirms the change.
   */
  private boolean isDrillOn = false;
  /**
   * This counts calls to m_181908_, and only multiples of 20 trigger a reread.
   */
  private int tickCounter = 0;
  private static final ResourceLocation drillInventoryTexture =
      new ResourceLocation("minedrill:textures/screens/drill_invintory.png");
  private static final ResourceLocation BUTTON_RED =
      new ResourceLocation("minedrill:textures/screens/atlas/imagebutton_drill_red.png");
  private static final ResourceLocation BUTTON_GREEN =
      new ResourceLocation("minedrill:textures/screens/atlas/imagebutton_drill_green.png");
  private ImageButton toggleButton;

  public DrillScreen(DrillMenu container, Inventory inventory, Component text) {
    super(container, inventory, text);
    this.world = container.getBlockEntity().m_58904_();
    this.x = container.getBlockEntity().m_58899_().m_123341_();
    this.y = container.getBlockEntity().m_58899_().m_123342_();
    this.z = container.getBlockEntity().m_58899_().m_123343_();
    // The value 176 matches the width of the texture drawn in m_7286_.
    this.f_97726_ = 176;
    this.f_97727_ = 13;
    checkDrillState();
  }

  /**
   * isDrillOn becomes true only for a MineDrillBlock whose ACTIVE value is true; any other block
   * gives false, and the instanceof test comes first so ACTIVE is read only on that block.
   */
  private void checkDrillState() {
    BlockPos blockPos = new BlockPos(x, y, z);
    BlockState blockState = world.m_8055_(blockPos);
    isDrillOn = blockState.m_60734_() instanceof MineDrillBlock
        && blockState.m_61143_(MineDrillBlock.ACTIVE);
  }

  @Override
  public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
    this.m_280273_(guiGraphics);
    super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
    this.m_280072_(guiGraphics, mouseX, mouseY);
  }

  @Override
  protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
    RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    RenderSystem.enableBlend();
    RenderSystem.defaultBlendFunc();
    // The full 176 by 166 texture is drawn 77 above f_97736_. The button at f_97736_ - 27 and
    // DrillMenu's drill slots at y -27 lie inside this raised area.
    guiGraphics.m_280163_(drillInventoryTexture, this.f_97735_, this.f_97736_ - 77, 0, 0, 176, 166,
        176, 166);
    RenderSystem.disableBlend();
  }

  @Override
  public boolean m_7933_(int key, int scanCode, int modifiers) {
    // Key code 256 calls m_6915_ through f_96541_.f_91074_ and consumes the event; any other key
    // goes to the superclass.
    if (key == 256) {
      this.f_96541_.f_91074_.m_6915_();
      return true;
    }
    return super.m_7933_(key, scanCode, modifiers);
  }

  @Override
  protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {}

  @Override
  public void m_7856_() {
    super.m_7856_();
    // State is reread before the button is built, so each run of m_7856_ picks the texture that
    // matches the world.
    checkDrillState();
    createOrUpdateToggleButton();
  }

  private void createOrUpdateToggleButton() {
    // The old widget is removed first so that only one toggle button exists; without this, each
    // rebuild would add another.
    if (toggleButton != null) {
      this.m_169411_(toggleButton);
    }
    ResourceLocation buttonTexture = isDrillOn ? BUTTON_GREEN : BUTTON_RED;
    // The button is 16 by 16, placed 80 right of f_97735_ and 27 above f_97736_, on a 16 by 32
    // texture sheet with a vertical step of 16.
    toggleButton = new ImageButton(this.f_97735_ + 80, this.f_97736_ - 27, 16, 16, 0, 0, 16,
        buttonTexture, 16, 32, button -> {
          DrillMessages.sendToggleMessage(new BlockPos(x, y, z));
          isDrillOn = !isDrillOn; // Update state immediately
          createOrUpdateToggleButton(); // Update button visual
        });
    this.m_142416_(toggleButton);
  }

  @Override
  public void m_181908_() {
    super.m_181908_();
    tickCounter++;
    // For example, counts 20, 40 and 60 trigger a reread. The button is recreated only when the
    // flag differs from its value before the reread.
    if (tickCounter % 20 == 0) {
      boolean previousState = isDrillOn;
      checkDrillState();
      if (previousState != isDrillOn) {
        createOrUpdateToggleButton();
      }
    }
  }
}
