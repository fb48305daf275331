// Stand-in for Minecraft's integrated server: keeps the game mode, clock, weather and difficulty.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.level.dimension.DimensionType;

public class MinecraftServer {
    private final WorldClock clock = new WorldClock();
    private final ServerLevel overworld = new ServerLevel();
    private final ClockManager clockManager = new ClockManager(new HashMap<>(Map.of(this.clock, 0L)));
    private final PlayerList playerList;
    private Difficulty difficulty = Difficulty.NORMAL;
    private int clearTime;
    private int rainTime;
    private boolean raining;
    private boolean thundering;

    public MinecraftServer(UUID playerId) {
        this.playerList = new PlayerList(playerId, new ServerPlayer());
        this.overworld.type = new DimensionType(Optional.of(() -> this.clock));
    }

    public PlayerList getPlayerList() {
        return this.playerList;
    }

    public ServerLevel overworld() {
        return this.overworld;
    }

    public ClockManager clockManager() {
        return this.clockManager;
    }

    public void setWeatherParameters(int clearTime, int rainTime, boolean raining, boolean thundering) {
        this.clearTime = clearTime;
        this.rainTime = rainTime;
        this.raining = raining;
        this.thundering = thundering;
    }

    /**
     * The forced flag is ignored, so a locked difficulty changes too, unlike Minecraft, which
     * changes a locked difficulty only when forced.
     */
    public void setDifficulty(Difficulty difficulty, boolean forced) {
        this.difficulty = difficulty;
    }

    /**
     * A tick here only adds one to each clock.
     */
    public void tick() {
        this.clockManager.ticks.replaceAll((clock, ticks) -> ticks + 1);
    }

    @Override
    public String toString() {
        return "gamemode " + this.playerList.player.gameMode + ", clock " + this.clockManager.ticks.get(this.clock)
                + ", weather " + (this.thundering ? "thunder" : this.raining ? "rain" : "clear")
                + " for " + (this.raining ? this.rainTime : this.clearTime) + " ticks, difficulty " + this.difficulty;
    }

    public record PlayerList(UUID id, ServerPlayer player) {
        public ServerPlayer getPlayer(UUID id) {
            return id.equals(this.id) ? this.player : null;
        }
    }

    public static final class ServerLevel {
        public DimensionType type;

        public Holder<DimensionType> dimensionTypeRegistration() {
            return () -> this.type;
        }
    }

    public record ClockManager(Map<WorldClock, Long> ticks) {
        public void setTotalTicks(Holder<WorldClock> clock, long ticks) {
            this.ticks.put(clock.value(), ticks);
        }
    }
}
