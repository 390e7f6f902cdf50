// Stand-in for Minecraft's client.
package net.minecraft.client;

import java.awt.image.*;

import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.server.level.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public ServerPlayer f_91074_;
    public Screen screen;

    public static Minecraft getInstance() { return INSTANCE; }
    public void setScreen(Screen screen) {
        this.screen = screen;
        // Always 320x240 in this stub; the real client passes the window's scaled size.
        if (screen != null) screen.init(this, 320, 240);
    }
    public void tick() { if (screen != null) screen.tick(); }
    public BufferedImage render(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics(new BufferedImage(screen.width, screen.height, BufferedImage.TYPE_INT_ARGB));
        screen.m_88315_(graphics, mouseX, mouseY, 0);
        return graphics.image;
    }
}
