/*
 * Runs the shared edition checks with the mod loaded as NeoForge and a singleplayer server. It
 * then checks moving between the switch screens, the server state and chat line each choice
 * leaves, the time screen's fallback to a sent command, and the drawn menu that pauses the server.
 */
package net.dorvetix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;
import java.util.Optional;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.world.level.dimension.DimensionType;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** NeoForge's own jobs, and the screens' jobs in a singleplayer world. */
class NeoForgeTest extends EditionTest {
    @BeforeAll
    static void load() throws Exception {
        // With no arguments Main reads neoforge.mods.toml and builds a server for the joined
        // player.
        controls = Main.load();
    }

    @Test
    void mainMenuButtonsOpenTheirScreensAndBackReturns() throws Exception {
        shows("F4");
        for (String screen : new String[] {"Time Switch", "Weather Switcher", "Gamemode Switcher", "Difficulty Switch"}) {
            // The first word of each title is its button label, so "Time Switch" is reached by
            // clicking "Time".
            shows("click " + screen.split(" ")[0], "screen: " + screen);
            shows("click Back", MENU);
        }
    }

    @Test
    void gamemodeWeatherAndDifficultyChangeTheServerAndSaySo() throws Exception {
        String[][] choices = {{"Gamemode", "Creative", "Your gamemode was changed to CREATIVE", "gamemode CREATIVE"},
                {"Weather", "Storm", "The weather was changed to STORM", "weather thunder for 6000 ticks"},
                {"Difficulty", "Hard", "The difficulty was changed to HARD", "difficulty HARD"}};
        shows("F4");
        for (String[] choice : choices) {
            shows("click " + choice[0]);
            shows("click " + choice[1], "chat: [FGSM] > " + choice[2], choice[3]);
            shows("click Back");
        }
    }

    @Test
    void timeSetsTheDefaultClockOrSendsTheCommandWithoutOne() throws Exception {
        shows("F4");
        shows("click Time");
        shows("click Day", "chat: [FGSM] > The time was changed to DAY", "clock 6000");
        var overworld = Minecraft.getInstance().server.overworld();
        DimensionType type = overworld.type;
        // Without a default clock, Night must go out as the command "time set 12542" with no chat
        // line, and the clock still reads the 6000 that Day set.
        overworld.type = new DimensionType(Optional.empty());
        assertFalse(shows("click Night", "sent: time set 12542", "clock 6000").contains("chat:"));
        // The server lives for the whole class, so the real type is put back for the other tests.
        overworld.type = type;
    }

    @Test
    void openMenuDrawsTheCentredPanelAndPausesTheServer() throws Exception {
        shows("F4");
        File shot = File.createTempFile("fgsm", ".png");
        shows("shot " + shot);
        BufferedImage image = ImageIO.read(shot);
        // At a 427x240 GUI the 200x160 panel's corner is (113, 40): dimmed world, border, panel, a button.
        assertEquals(List.of(0xFF4B7031, 0xFF2A2A2A, 0xFFC6C6C6, 0xFF6F6F6F), List.of(image.getRGB(112, 40),
                image.getRGB(113, 40), image.getRGB(115, 42), image.getRGB(164, 77)));
        String clock = shows("F4").replaceAll("(?s).*clock (\\d+).*", "$1");
        shows("F4", "clock " + clock);
        // The open menu held the clock still through the second F4; once esc closes it the server
        // ticks, so a clock of 500 becomes 501.
        shows("esc", "clock " + (Long.parseLong(clock) + 1));
    }
}
