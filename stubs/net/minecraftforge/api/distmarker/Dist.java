// Stand-in for the Forge API's Dist: the sides a mod runs on.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT }
