package net.dorvetix.forge;

import net.minecraftforge.fml.common.Mod;

/**
 * Forge registration entry point for FGSM.
 */
@Mod(FgsmForge.MOD_ID)
public final class FgsmForge {
    public static final String MOD_ID = "fgsm_1144";

    public FgsmForge() {
        // Nothing to register here; client setup lives in FgsmClient.
    }
}
