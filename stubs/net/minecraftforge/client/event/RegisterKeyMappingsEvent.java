// Stand-in for Forge's RegisterKeyMappingsEvent: adds mappings to the Controls list.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;

public class RegisterKeyMappingsEvent {
    public void register(KeyMapping mapping) {
        KeyMapping.ALL.add(mapping);
    }
}
