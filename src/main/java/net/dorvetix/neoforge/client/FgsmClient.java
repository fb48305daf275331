/*
 * Opens the main FGSM screen from a key mapping that defaults to F4 and from a client command
 * named fgsm. Key registration goes on the mod bus; command registration and the per-tick key poll
 * go on the game bus. Both triggers end in openMenu, which opens the screen only while a player
 * exists and no other screen is showing.
 */
package net.dorvetix.neoforge.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.dorvetix.neoforge.FgsmNeoForge;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraft.resources.Identifier;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Client-side key binding and command entry points for opening FGSM screens.
 */
@Mod(value = FgsmNeoForge.MOD_ID, dist = Dist.CLIENT)
public final class FgsmClient {
    private static final KeyMapping.Category CATEGORY = new KeyMapping.Category(
            Identifier.fromNamespaceAndPath(FgsmNeoForge.MOD_ID, "controls"));
    private static final KeyMapping OPEN_MENU = new KeyMapping(
            "key.fgsm.open_menu",
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_F4,
            CATEGORY);

    public FgsmClient(IEventBus modEventBus) {
        modEventBus.addListener(FgsmClient::registerKeys);
        NeoForge.EVENT_BUS.addListener(FgsmClient::registerCommands);
        NeoForge.EVENT_BUS.addListener(FgsmClient::onClientTick);
    }

    /**
     * The category is registered before the mapping that refers to it.
     */
    private static void registerKeys(RegisterKeyMappingsEvent event) {
        event.registerCategory(CATEGORY);
        event.register(OPEN_MENU);
    }

    private static void registerCommands(RegisterClientCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("fgsm")
                .executes(context -> {
                    // Opening is queued as a task on the client's main thread rather than done
                    // inside the command callback; returning 1 reports one success.
                    Minecraft.getInstance().execute(FgsmClient::openMenu);
                    return 1;
                }));
    }

    private static void onClientTick(ClientTickEvent.Post event) {
        // Drains every queued press: with three presses in one tick, the first opens the menu and
        // the other two find a screen showing and do nothing.
        while (OPEN_MENU.consumeClick()) {
            openMenu();
        }
    }

    private static void openMenu() {
        Minecraft client = Minecraft.getInstance();
        if (client.player != null && client.gui.screen() == null) {
            client.gui.setScreen(new FgsmScreens.MainScreen());
        }
    }
}
