/*
 * Runs the shared edition checks with the mod loaded as Forge and no integrated server, then
 * checks that each switch screen sends its command over the connection and writes no chat line.
 */
package net.dorvetix;

import static org.junit.jupiter.api.Assertions.assertFalse;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Forge's own jobs, and the screens' jobs on a remote server. */
class ForgeTest extends EditionTest {
    @BeforeAll
    static void load() throws Exception {
        // The "remote" argument leaves the client's server null, as on a multiplayer server.
        controls = Main.load("forge", "remote");
    }

    @Test
    void eachScreenSendsItsCommandToARemoteServer() throws Exception {
        String[][] choices = {{"Gamemode", "Creative", "gamemode creative"}, {"Time", "Day", "time set 6000"},
                {"Weather", "Storm", "weather thunder"}, {"Difficulty", "Hard", "difficulty hard"}};
        shows("F4");
        for (String[] choice : choices) {
            shows("click " + choice[0]);
            assertFalse(shows("click " + choice[1], "sent: " + choice[2]).contains("chat:"));
            shows("click Back");
        }
    }
}
