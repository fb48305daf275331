// Stand-in for the NeoForge API's Dist: the sides a mod runs on.
package net.neoforged.api.distmarker;

public enum Dist { CLIENT }
