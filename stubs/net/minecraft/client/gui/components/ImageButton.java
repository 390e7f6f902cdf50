// Stand-in for Minecraft's ImageButton.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.*;
import net.minecraft.resources.*;

public record ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture, int textureWidth, int textureHeight, OnPress onPress) {
    private boolean isMouseOver(double mouseX, double mouseY) { return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Any mouse button presses it in this stub; the game's widgets react only to button 0.
        if (isMouseOver(mouseX, mouseY)) onPress.onPress(this);
        return isMouseOver(mouseX, mouseY);
    }
    // Hovered, the image yDiffTex lower is drawn.
    public void render(GuiGraphics graphics, int mouseX, int mouseY) {
        graphics.m_280163_(texture, x, y, xTexStart, yTexStart + (isMouseOver(mouseX, mouseY) ? yDiffTex : 0), width, height, textureWidth, textureHeight);
    }

    public interface OnPress { void onPress(ImageButton button); }
}
