package net.dorvetix.neoforge;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * NeoForge registration entry point for FGSM.
 */
@Mod(FgsmNeoForge.MOD_ID)
public final class FgsmNeoForge {
    public static final String MOD_ID = "fgsm_1144";

    public FgsmNeoForge(IEventBus modEventBus) {
        // Nothing to register here; client setup lives in FgsmClient.
    }
}
