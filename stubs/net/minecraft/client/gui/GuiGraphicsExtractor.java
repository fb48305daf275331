// Stand-in for Minecraft's GUI draw list: draws fills and text (with no shadow) straight into an image.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {
    private final Graphics2D graphics;

    public GuiGraphicsExtractor(BufferedImage image) {
        this.graphics = image.createGraphics();
        this.graphics.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, 10));
    }

    public void fill(int x1, int y1, int x2, int y2, int argb) {
        this.graphics.setColor(new Color(argb, true));
        this.graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void text(Font font, Component text, int x, int y, int argb, boolean shadow) {
        this.graphics.setColor(new Color(argb, true));
        this.graphics.drawString(text.getString(), x, y + 8);
    }

    /** Monospaced, 6 pixels a character. */
    public static final class Font {
        public int width(Component text) {
            return 6 * text.getString().length();
        }
    }
}
