// Stand-in for Minecraft's ServerPlayer: the integrated server's side of the player.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayer {
    public GameType gameMode = GameType.SURVIVAL;

    public void setGameMode(GameType mode) {
        this.gameMode = mode;
    }
}
