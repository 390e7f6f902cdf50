// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.awt.*;
import java.awt.image.*;
import java.io.*;

import javax.imageio.*;

import net.minecraft.resources.*;

public class GuiGraphics {
    public final BufferedImage image;

    public GuiGraphics(BufferedImage image) { this.image = image; }

    public void fill(int x1, int y1, int x2, int y2, int argb) {
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(argb, true));
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
        g.dispose();
    }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        try (InputStream in = GuiGraphics.class.getResourceAsStream("/assets/" + texture.namespace() + "/" + texture.path())) {
            // A texture that cannot be found throws here, where the game draws its missing-texture
            // pattern instead.
            if (in == null) throw new IllegalStateException("Missing texture " + texture);
            BufferedImage source = ImageIO.read(in);
            Graphics2D g = image.createGraphics();
            g.drawImage(source, x, y, x + width, y + height, (int) u, (int) v, (int) u + width, (int) v + height, null);
            g.dispose();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
