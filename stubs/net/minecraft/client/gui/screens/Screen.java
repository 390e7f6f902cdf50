// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.*;
import net.minecraft.network.chat.*;

public abstract class Screen {
    protected Minecraft f_96541_;
    public int width, height;
    private final Component title;
    private final List<ImageButton> widgets = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }
    public Component getTitle() { return title; }
    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft; this.width = width; this.height = height;
        widgets.clear();
        m_7856_();
    }
    protected void m_7856_() {}
    public void tick() {}
    protected <T extends ImageButton> T m_142416_(T widget) { widgets.add(widget); return widget; }
    protected void m_169411_(ImageButton widget) { widgets.remove(widget); }
    /**
     * Always false in this stub, Escape included; the game's Screen closes itself on key 256 when
     * it allows that.
     */
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) { return false; }
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (ImageButton widget : List.copyOf(widgets)) {
            if (widget.mouseClicked(mouseX, mouseY, button)) return true;
        }
        return false;
    }
    public void m_280273_(GuiGraphics graphics) { graphics.fill(0, 0, width, height, 0xC0101010); }
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (ImageButton widget : widgets) widget.render(graphics, mouseX, mouseY);
    }
}
