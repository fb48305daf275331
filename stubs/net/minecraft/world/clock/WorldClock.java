// Stand-in for Minecraft's WorldClock: a clock a dimension keeps time by.
package net.minecraft.world.clock;

public final class WorldClock {
}
