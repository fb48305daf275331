// Stand-in for Minecraft's MutableComponent: text with appended parts; styles are not drawn.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final StringBuilder text;

    MutableComponent(String text) {
        this.text = new StringBuilder(text);
    }

    public MutableComponent withStyle(ChatFormatting style) {
        return this;
    }

    public MutableComponent append(Component sibling) {
        this.text.append(sibling.getString());
        return this;
    }

    @Override
    public String getString() {
        return this.text.toString();
    }
}
