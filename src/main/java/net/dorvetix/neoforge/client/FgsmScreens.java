/*
 * Builds centered menu screens whose buttons change the player's gamemode, the overworld time, the
 * weather and the difficulty. Each action first works on the integrated server directly and
 * reports the change in chat through tell. Without an integrated server, it sends an equivalent
 * slash command through fallbackCommand instead, and this code posts no chat report. BaseScreen
 * draws the panel and heading and places buttons relative to it. MainScreen links to the four
 * sub-screens, and each Back button opens a fresh MainScreen.
 */
package net.dorvetix.neoforge.client;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.clock.WorldClock;
import net.minecraft.world.level.GameType;

/**
 * FGSM menu screens. Gameplay state changes use the integrated server when
 * available, with normal commands as the fallback.
 */
public final class FgsmScreens {
    private static final int PANEL = 0xFFC6C6C6;
    private static final int BORDER = 0xFF2A2A2A;
    private static final int TITLE_COLOR = 0xFF000000;
    private static final int WORLD_DIM = 0x30000000;

    private FgsmScreens() {
    }

    /**
     * Produces chat text like "[FGSM] > The time was changed to DAY", giving the prefix, the
     * space-padded text and the value each their own color.
     */
    private static MutableComponent message(String text, String value) {
        return Component.literal("[FGSM]").withStyle(ChatFormatting.DARK_AQUA)
                .append(Component.literal(" > " + text + " ").withStyle(ChatFormatting.WHITE))
                .append(Component.literal(value).withStyle(ChatFormatting.GOLD));
    }

    /**
     * With no local player the report is silently dropped.
     */
    private static void tell(String text, String value) {
        Minecraft client = Minecraft.getInstance();
        if (client.player != null) {
            client.player.sendSystemMessage(message(text, value));
        }
    }

    /**
     * Finds the server-side entity for the local player by UUID in the integrated server's player
     * list. It returns null on a remote server or with no player, and callers take that as the
     * signal to send a command.
     */
    private static ServerPlayer serverPlayer() {
        Minecraft client = Minecraft.getInstance();
        MinecraftServer server = client.getSingleplayerServer();
        if (server != null && client.player != null) {
            return server.getPlayerList().getPlayer(client.player.getUUID());
        }
        return null;
    }

    private static void fallbackCommand(String command) {
        // Sends the equivalent command to the connected server.
        Minecraft client = Minecraft.getInstance();
        if (client.player != null && client.player.connection != null) {
            client.player.connection.sendCommand(command);
        }
    }

    /**
     * name is only shown in chat after a direct change, while command is the fallback argument, so
     * SPECTATOR sends "gamemode spectator".
     */
    private static void gamemode(GameType mode, String name, String command) {
        ServerPlayer player = serverPlayer();
        if (player != null) {
            player.setGameMode(mode);
            tell("Your gamemode was changed to", name);
        } else {
            fallbackCommand("gamemode " + command);
        }
    }

    private static void time(long ticks, String name) {
        // Sets the overworld's default clock directly on the integrated server.
        MinecraftServer server = Minecraft.getInstance().getSingleplayerServer();
        if (server != null) {
            Holder<WorldClock> clock = server.overworld().dimensionTypeRegistration()
                    .value().defaultClock().orElse(null);
            // If the overworld's dimension type has no default clock, this falls through to the
            // command even on the integrated server, e.g. "time set 12542".
            if (clock != null) {
                server.clockManager().setTotalTicks(clock, ticks);
                tell("The time was changed to", name);
                return;
            }
        }
        fallbackCommand("time set " + ticks);
    }

    private static void weather(String name, String command) {
        MinecraftServer server = Minecraft.getInstance().getSingleplayerServer();
        if (server != null) {
            // The name picks one of three argument sets, each with a 6000-tick length. Any name
            // other than CLEAR or RAIN, including STORM, takes the last set, the only one with
            // both flags true.
            if ("CLEAR".equals(name)) {
                server.setWeatherParameters(6000, 0, false, false);
            } else if ("RAIN".equals(name)) {
                server.setWeatherParameters(0, 6000, true, false);
            } else {
                server.setWeatherParameters(0, 6000, true, true);
            }
            tell("The weather was changed to", name);
        } else {
            // The fallback uses the command argument, e.g. thunder for STORM, not the displayed
            // name.
            fallbackCommand("weather " + command);
        }
    }

    private static void difficulty(Difficulty value, String name, String command) {
        MinecraftServer server = Minecraft.getInstance().getSingleplayerServer();
        if (server != null) {
            server.setDifficulty(value, true);
            tell("The difficulty was changed to", name);
        } else {
            fallbackCommand("difficulty " + command);
        }
    }

    /**
     * Replaces whatever screen is showing; screens are not reused, so Back builds a new MainScreen
     * each time.
     */
    private static void show(Screen screen) {
        Minecraft.getInstance().gui.setScreen(screen);
    }

    /**
     * Subclasses fix the panel size in their constructors and add their buttons in init.
     */
    private abstract static class BaseScreen extends Screen {
        private final Component heading;
        private final int panelWidth;
        private final int panelHeight;

        BaseScreen(String title, int panelWidth, int panelHeight) {
            super(Component.literal(title));
            this.heading = Component.literal(title);
            this.panelWidth = panelWidth;
            this.panelHeight = panelHeight;
        }

        @Override
        public boolean isPauseScreen() {
            // Marks these as pausing screens, so in singleplayer the game pauses while the menu is
            // open.
            return true;
        }

        /**
         * Centers the panel: a 400-wide screen with a 200-wide panel gives (400 - 200) / 2 = 100.
         * It is recomputed on each call, so the panel follows the current screen size.
         */
        protected int left() {
            return (this.width - this.panelWidth) / 2;
        }

        protected int top() {
            return (this.height - this.panelHeight) / 2;
        }

        @Override
        public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
            // A single translucent fill over the whole screen replaces the default background.
            graphics.fill(0, 0, this.width, this.height, WORLD_DIM);
        }

        @Override
        public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
            int left = this.left();
            int top = this.top();
            // Draws the panel, then 2-pixel strips along its four edges, then the heading 12
            // pixels below the panel top, centered on the screen width.
            graphics.fill(left, top, left + this.panelWidth, top + this.panelHeight, PANEL);
            graphics.fill(left, top, left + this.panelWidth, top + 2, BORDER);
            graphics.fill(left, top + this.panelHeight - 2, left + this.panelWidth, top + this.panelHeight, BORDER);
            graphics.fill(left, top, left + 2, top + this.panelHeight, BORDER);
            graphics.fill(left + this.panelWidth - 2, top, left + this.panelWidth, top + this.panelHeight, BORDER);
            graphics.text(this.font, this.heading,
                    (this.width - this.font.width(this.heading)) / 2, top + 12, TITLE_COLOR, false);
            // The superclass call comes last so the buttons render above the panel.
            super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        }

        /**
         * x and y are offsets from the panel's top-left corner, read when the button is built;
         * every button is 20 pixels tall.
         */
        protected Button button(String label, int x, int y, int width, Button.OnPress action) {
            return Button.builder(Component.literal(label), action)
                    .bounds(this.left() + x, this.top() + y, width, 20)
                    .build();
        }
    }

    public static final class MainScreen extends BaseScreen {
        public MainScreen() {
            super("Fast Gamemode Switch Mod", 200, 160);
        }

        @Override
        protected void init() {
            // At x 50 with width 100 in a 200-wide panel, the buttons are centered; rows are 31
            // pixels apart.
            this.addRenderableWidget(button("Time", 50, 36, 100,
                    button -> show(new TimeScreen())));
            this.addRenderableWidget(button("Weather", 50, 67, 100,
                    button -> show(new WeatherScreen())));
            this.addRenderableWidget(button("Gamemode", 50, 98, 100,
                    button -> show(new GamemodeScreen())));
            this.addRenderableWidget(button("Difficulty", 50, 129, 100,
                    button -> show(new DifficultyScreen())));
        }
    }

    public static final class GamemodeScreen extends BaseScreen {
        public GamemodeScreen() {
            super("Gamemode Switcher", 210, 204);
        }

        @Override
        protected void init() {
            this.addRenderableWidget(button("Creative", 55, 34, 100,
                    button -> gamemode(GameType.CREATIVE, "CREATIVE", "creative")));
            this.addRenderableWidget(button("Survival", 55, 66, 100,
                    button -> gamemode(GameType.SURVIVAL, "SURVIVAL", "survival")));
            this.addRenderableWidget(button("Adventure", 55, 98, 100,
                    button -> gamemode(GameType.ADVENTURE, "ADVENTURE", "adventure")));
            this.addRenderableWidget(button("Spectator", 55, 130, 100,
                    button -> gamemode(GameType.SPECTATOR, "SPECTATOR", "spectator")));
            // Back ends at 155 + 45 = 200, 10 pixels inside the 210-wide panel's right edge.
            this.addRenderableWidget(button("Back", 155, 174, 45,
                    button -> show(new MainScreen())));
        }
    }

    public static final class TimeScreen extends BaseScreen {
        public TimeScreen() {
            super("Time Switch", 200, 188);
        }

        @Override
        protected void init() {
            // Each preset passes a tick count, set on the clock directly or sent in time set, plus
            // the label shown in chat.
            this.addRenderableWidget(button("Morning", 55, 31, 90,
                    button -> time(0L, "MORNING")));
            this.addRenderableWidget(button("Day", 55, 61, 90,
                    button -> time(6000L, "DAY")));
            this.addRenderableWidget(button("Night", 55, 91, 90,
                    button -> time(12542L, "NIGHT")));
            this.addRenderableWidget(button("Mid Night", 55, 121, 90,
                    button -> time(18000L, "MID-NIGHT")));
            this.addRenderableWidget(button("Back", 150, 158, 45,
                    button -> show(new MainScreen())));
        }
    }

    public static final class WeatherScreen extends BaseScreen {
        public WeatherScreen() {
            super("Weather Switcher", 200, 178);
        }

        @Override
        protected void init() {
            this.addRenderableWidget(button("Storm", 55, 31, 90,
                    button -> weather("STORM", "thunder")));
            this.addRenderableWidget(button("Raining", 55, 64, 90,
                    button -> weather("RAIN", "rain")));
            this.addRenderableWidget(button("Clear", 55, 97, 90,
                    button -> weather("CLEAR", "clear")));
            this.addRenderableWidget(button("Back", 150, 143, 45,
                    button -> show(new MainScreen())));
        }
    }

    public static final class DifficultyScreen extends BaseScreen {
        public DifficultyScreen() {
            super("Difficulty Switch", 200, 188);
        }

        @Override
        protected void init() {
            // Each button passes the enum for the direct path, the label for chat and the
            // lowercase difficulty command argument.
            this.addRenderableWidget(button("Peaceful", 55, 31, 90,
                    button -> difficulty(Difficulty.PEACEFUL, "PEACEFUL", "peaceful")));
            this.addRenderableWidget(button("Easy", 55, 61, 90,
                    button -> difficulty(Difficulty.EASY, "EASY", "easy")));
            this.addRenderableWidget(button("Normal", 55, 91, 90,
                    button -> difficulty(Difficulty.NORMAL, "NORMAL", "normal")));
            this.addRenderableWidget(button("Hard", 55, 121, 90,
                    button -> difficulty(Difficulty.HARD, "HARD", "hard")));
            this.addRenderableWidget(button("Back", 150, 158, 45,
                    button -> show(new MainScreen())));
        }
    }
}
