// Stand-in for Minecraft's InputConstants: the key codes and input types the mod names.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_F4 = 293;

    public enum Type { KEYSYM }
}
