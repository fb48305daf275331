// Stand-in for NeoForge's RegisterKeyMappingsEvent: adds mappings and categories to the Controls list.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping mapping) {
        KeyMapping.ALL.add(mapping);
    }

    public void registerCategory(KeyMapping.Category category) {
        KeyMapping.Category.LISTED.add(category);
    }
}
