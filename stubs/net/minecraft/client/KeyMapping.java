// Stand-in for Minecraft's KeyMapping: the Controls list's mappings and the clicks a key press queues.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    public final String name;
    public final int key;
    public final Category category;
    private int clicks;

    /**
     * The type is ignored here; Minecraft uses it to turn the code into the mapping's key.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public static void click(int key) {
        ALL.stream().filter(mapping -> mapping.key == key).forEach(mapping -> mapping.clicks++);
    }

    public boolean consumeClick() {
        if (this.clicks == 0) {
            return false;
        }
        this.clicks--;
        return true;
    }

    public record Category(Identifier id) {
        public static final List<Category> LISTED = new ArrayList<>();

        public static Category register(Identifier id) {
            Category category = new Category(id);
            LISTED.add(category);
            return category;
        }
    }
}
