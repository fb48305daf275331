package net.dorvetix;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Each edition's own jobs; a subclass loads one edition in a JVM of its own. */
abstract class EditionTest {
    static final String MENU = "screen: Fast Gamemode Switch Mod";
    static String controls;

    /** Types a line into Main and checks what the user sees. */
    static String shows(String line, String... expected) throws Exception {
        String out = Main.run(line);
        for (String text : expected) {
            assertTrue(out.contains(text), out);
        }
        return out;
    }

    @BeforeEach
    void closeScreen() throws Exception {
        shows("esc", "screen: none");
    }

    @Test
    void controlsListTheF4KeyUnderItsCategory() {
        assertTrue(controls.contains("FGSM (fgsm_1144:controls)\n    Open FGSM menu (key.fgsm.open_menu): F4"), controls);
    }

    @Test
    void f4OpensOneMenuOnlyInAWorldAndOverNoScreen() throws Exception {
        Minecraft client = Minecraft.getInstance();
        Minecraft.LocalPlayer player = client.player;
        client.player = null;
        shows("F4", "screen: none");
        client.player = player;
        // Two presses before one tick open one menu and leave none behind to reopen it.
        KeyMapping.click(InputConstants.KEY_F4);
        shows("F4", MENU);
        shows("esc", "screen: none");
        shows("F4", MENU);
        shows("click Time");
        shows("F4", "screen: Time Switch");
    }

    @Test
    void slashFgsmOpensTheMenuOnceTheChatCloses() throws Exception {
        shows("/fgsm", MENU);
    }
}
