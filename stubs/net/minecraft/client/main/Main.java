// Stand-in for Minecraft's client start: loads the mod as NeoForge or Forge would, then plays typed input.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.brigadier.CommandDispatcher;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class Main {
    private static final Minecraft CLIENT = Minecraft.getInstance();
    private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
    private static final List<Method> FORGE_LISTENERS = new ArrayList<>();
    private static boolean forge;
    private static int chatShown;
    private static int sentShown;

    /**
     * Unlike Minecraft's main, which parses launch options and starts the game, this prints the
     * Controls list and then plays each line read from standard input.
     */
    public static void main(String[] args) throws Exception {
        System.out.print(load(args));
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            System.out.print(run(input.nextLine().strip()));
        }
    }

    /** Joins a world, loads the mod and returns the Controls list. */
    public static String load(String... args) throws Exception {
        forge = List.of(args).contains("forge");
        UUID playerId = UUID.randomUUID();
        CLIENT.player = new Minecraft.LocalPlayer(playerId);
        CLIENT.server = List.of(args).contains("remote") ? null : new MinecraftServer(playerId);
        Path descriptor = Path.of(Main.class.getResource(
                forge ? "/META-INF/mods.toml" : "/META-INF/neoforge.mods.toml").toURI());
        Path root = descriptor.getParent().getParent();
        String modId = value(Files.readString(descriptor), "modId");
        IEventBus modBus = BusBuilder.builder().build();
        boolean found = false;
        List<Path> classes;
        try (var files = Files.walk(root)) {
            classes = files.filter(path -> path.toString().endsWith(".class")).toList();
        }
        for (Path file : classes) {
            String name = root.relativize(file).toString().replace(File.separatorChar, '.');
            Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader());
            Mod mod = type.getAnnotation(Mod.class);
            var forgeMod = type.getAnnotation(net.minecraftforge.fml.common.Mod.class);
            var subscriber = type.getAnnotation(net.minecraftforge.fml.common.Mod.EventBusSubscriber.class);
            if (!forge && mod != null && mod.value().equals(modId)) {
                // NeoForge also accepts mod constructors taking the mod container or dist; this
                // finds only the one taking the mod bus, and getConstructor throws for any other.
                type.getConstructor(IEventBus.class).newInstance(modBus);
            } else if (forge && forgeMod != null && forgeMod.value().equals(modId)) {
                type.getConstructor().newInstance();
                found = true;
            } else if (forge && subscriber != null && subscriber.modid().equals(modId)) {
                for (Method method : type.getMethods()) {
                    if (method.isAnnotationPresent(SubscribeEvent.class)) {
                        FORGE_LISTENERS.add(method);
                    }
                }
            }
        }
        if (forge) {
            // Forge builds a mod's subscribers only for a mod it found through a @Mod class.
            if (!found) {
                FORGE_LISTENERS.clear();
            }
            post(new net.minecraftforge.client.event.RegisterKeyMappingsEvent());
            post(new net.minecraftforge.client.event.RegisterClientCommandsEvent(DISPATCHER));
        } else {
            modBus.post(new RegisterKeyMappingsEvent());
            NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(DISPATCHER));
        }
        String lang = Files.readString(root.resolve("assets/" + modId + "/lang/en_us.json"));
        StringBuilder out = new StringBuilder("Controls:\n");
        for (KeyMapping.Category category : KeyMapping.Category.LISTED) {
            Identifier id = category.id();
            String label = value(lang, "key.category." + id.namespace() + "." + id.path());
            out.append("  %s (%s:%s)\n".formatted(label, id.namespace(), id.path()));
            for (KeyMapping key : KeyMapping.ALL) {
                if (key.category.equals(category)) {
                    // Minecraft names the bound key through its translation; here the key code
                    // less 289 gives the F number, so 293 prints F4.
                    out.append("    %s (%s): F%d\n".formatted(value(lang, key.name), key.name, key.key - 289));
                }
            }
        }
        return out.toString();
    }

    /** The quoted value after key = (TOML) or "key": (JSON); the key where there is none. */
    private static String value(String text, String key) {
        Matcher matcher = Pattern.compile("\"?" + Pattern.quote(key) + "\"?\\s*[=:]\\s*\"(.*?)\"").matcher(text);
        return matcher.find() ? matcher.group(1) : key;
    }

    private static void post(Object event) throws Exception {
        for (Method listener : FORGE_LISTENERS) {
            if (listener.getParameterTypes()[0].isInstance(event)) {
                listener.invoke(null, event);
            }
        }
    }

    /** Runs a typed line, then one client tick, and returns what the user sees. */
    public static String run(String line) throws Exception {
        StringBuilder out = new StringBuilder("> " + line);
        Screen screen = CLIENT.gui.screen();
        if (line.equals("F4")) {
            KeyMapping.click(InputConstants.KEY_F4);
        } else if (line.startsWith("/")) {
            // Typed into chat: the chat screen is open while the command runs.
            CLIENT.gui.setScreen(new Screen(Component.literal("Chat")) { });
            try {
                DISPATCHER.execute(line.substring(1), new CommandSourceStack());
            } catch (IllegalArgumentException unknown) {
                CLIENT.player.connection.sendCommand(line.substring(1));
            }
            CLIENT.gui.setScreen(null);
        } else if (line.startsWith("click ")) {
            (screen == null ? List.<Button>of() : screen.buttons).stream()
                    .filter(button -> line.equals("click " + button.message().getString())).findFirst()
                    .ifPresentOrElse(Button::onPress, () -> out.append(": no such button here"));
        } else if (line.equals("esc")) {
            CLIENT.gui.setScreen(null);
        } else if (line.startsWith("shot ")) {
            // The shot is a fixed 427 by 240 image, the size setScreen gives every screen, not the
            // window's.
            BufferedImage image = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(image);
            graphics.fill(0, 0, 427, 240, 0xFF5C8A3C); // the world behind the screen
            if (screen != null) {
                screen.extractBackground(graphics, 0, 0, 0);
                screen.extractRenderState(graphics, 0, 0, 0);
            }
            ImageIO.write(image, "png", new File(line.substring(5)));
        } else {
            out.append(": unknown input");
        }

        // One call stands for a whole client tick: queued tasks run first, then the tick-end
        // event, then at most one server tick.
        CLIENT.runAllTasks();
        if (forge) {
            post(new TickEvent.ClientTickEvent.Post());
        } else {
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        }
        screen = CLIENT.gui.screen();
        if (CLIENT.server != null && (screen == null || !screen.isPauseScreen())) {
            CLIENT.server.tick();
        }

        out.append("\nscreen: ").append(screen == null ? "none" : screen.title.getString());
        for (Button button : screen == null ? List.<Button>of() : screen.buttons) {
            out.append(" [").append(button.message().getString()).append(']');
        }
        List<String> chat = CLIENT.gui.chat;
        chat.subList(chatShown, chat.size()).forEach(message -> out.append("\nchat: ").append(message));
        chatShown = chat.size();
        if (CLIENT.player != null) {
            List<String> sent = CLIENT.player.connection.sent();
            sent.subList(sentShown, sent.size()).forEach(command -> out.append("\nsent: ").append(command));
            sentShown = sent.size();
        }
        return out.append(CLIENT.server == null ? "\n" : "\nserver: " + CLIENT.server + "\n").toString();
    }
}
