// Stand-in for Minecraft's Screen: its title, size, font and buttons.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    public final Component title;
    public final List<Button> buttons = new ArrayList<>();
    protected final GuiGraphicsExtractor.Font font = new GuiGraphicsExtractor.Font();
    public int width;
    public int height;

    protected Screen(Component title) {
        this.title = title;
    }

    public final void init(int width, int height) {
        this.width = width;
        this.height = height;
        this.buttons.clear();
        this.init();
    }

    protected void init() {
    }

    protected void addRenderableWidget(Button button) {
        this.buttons.add(button);
    }

    /**
     * Minecraft's Screen pauses by default, returning true; this stub returns false unless a
     * screen overrides it.
     */
    public boolean isPauseScreen() {
        return false;
    }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
    }

    /** Draws the buttons. */
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        for (Button button : this.buttons) {
            int x = button.x();
            int y = button.y();
            graphics.fill(x, y, x + button.width(), y + button.height(), 0xFF6F6F6F);
            graphics.text(this.font, button.message(), x + (button.width() - this.font.width(button.message())) / 2,
                    y + 6, -1, true);
        }
    }
}
