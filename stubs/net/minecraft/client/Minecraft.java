// Stand-in for Minecraft's client: the player and its connection, the GUI's screen and chat, the task queue.
package net.minecraft.client;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    public final Gui gui = new Gui();
    public LocalPlayer player;
    public MinecraftServer server;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        this.tasks.add(task);
    }

    public void runAllTasks() {
        for (Runnable task; (task = this.tasks.poll()) != null; ) {
            task.run();
        }
    }

    /** Null on a remote server. */
    public MinecraftServer getSingleplayerServer() {
        return this.server;
    }

    public static final class Gui {
        public final List<String> chat = new ArrayList<>();
        private Screen screen;

        public Screen screen() {
            return this.screen;
        }

        /**
         * Minecraft calls init with the window's scaled GUI size; here every screen gets 427 by
         * 240.
         */
        public void setScreen(Screen screen) {
            this.screen = screen;
            if (screen != null) {
                screen.init(427, 240);
            }
        }
    }

    public static final class LocalPlayer {
        public final Connection connection = new Connection(new ArrayList<>());
        private final UUID id;

        public LocalPlayer(UUID id) {
            this.id = id;
        }

        public UUID getUUID() {
            return this.id;
        }

        public void sendSystemMessage(Component message) {
            INSTANCE.gui.chat.add(message.getString());
        }
    }

    /** Keeps each command sent to the server. */
    public record Connection(List<String> sent) {
        /**
         * Records the command instead of sending a packet to the server.
         */
        public void sendCommand(String command) {
            this.sent.add(command);
        }
    }
}
