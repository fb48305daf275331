/*
 * Lets a player open the main FGSM screen with a bound key, F4 by default, or the client command
 * fgsm. Each client tick drains the key's queued presses, the command queues its open as a client
 * task, and both end in openMenu.
 */
package net.dorvetix.forge.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.dorvetix.neoforge.client.FgsmScreens;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.Commands;
import net.minecraft.resources.Identifier;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientCommandsEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fgsm_1144", value = Dist.CLIENT)
public final class FgsmClient {
    private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath("fgsm_1144", "controls"));
    private static final KeyMapping OPEN_MENU = new KeyMapping(
            "key.fgsm.open_menu",
            InputConstants.Type.KEYSYM,
            InputConstants.KEY_F4,
            CATEGORY);

    private FgsmClient() {}

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        event.register(OPEN_MENU);
    }

    @SubscribeEvent
    public static void registerCommands(RegisterClientCommandsEvent event) {
        event.getDispatcher().register(Commands.literal("fgsm").executes(context -> {
            // The open is queued on the client rather than run inside command dispatch.
            Minecraft.getInstance().execute(FgsmClient::openMenu);
            return 1;
        }));
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent.Post event) {
        // Each queued press counts once, so the loop clears every press since the last tick; after
        // the first opens the screen, the rest are ignored.
        while (OPEN_MENU.consumeClick()) {
            openMenu();
        }
    }

    private static void openMenu() {
        Minecraft client = Minecraft.getInstance();
        // Opens only in a world with no screen already shown, so an open screen is never replaced.
        if (client.player != null && client.gui.screen() == null) {
            client.gui.setScreen(new FgsmScreens.MainScreen());
        }
    }
}
