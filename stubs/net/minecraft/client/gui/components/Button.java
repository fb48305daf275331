// Stand-in for Minecraft's Button, its own builder: a label, what a press runs, and its bounds.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public record Button(Component message, OnPress action, int x, int y, int width, int height) {
    public static Button builder(Component message, OnPress action) {
        return new Button(message, action, 0, 0, 0, 0);
    }

    public Button bounds(int x, int y, int width, int height) {
        return new Button(this.message, this.action, x, y, width, height);
    }

    public Button build() {
        return this;
    }

    public void onPress() {
        this.action.onPress(this);
    }

    public interface OnPress {
        void onPress(Button button);
    }
}
