// Stand-in for Minecraft's CommandSourceStack: who a client command runs for.
package net.minecraft.commands;

public class CommandSourceStack {
}
