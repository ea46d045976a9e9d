/*
 * Runs the /abilities command through the example host and checks the replies sent to the player
 * and the setting each command leaves.
 */
package project.playerabilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import example.Example;

class AbilityCommandsTest {

    /**
     * AbilitySettings holds static values shared by every test, so dash_power goes back to 1.7
     * after each one.
     */
    @AfterEach
    void restoreDefaults() {
        AbilitySettings.setSetting("dash_power", 1.7);
    }

    @Test
    void getSendsEverySetting() throws Exception {
        String out = new Example().run("/abilities get");

        // The host indents every later line of a sent message by six spaces, so the expected text
        // gets the same indent.
        assertTrue(out.contains("sent: " + AbilitySettings.getAllSettingsText().replace("\n", "\n      ")), out);
    }

    @Test
    void setClampsTheValueAndAnswers() throws Exception {
        Example example = new Example();

        // The reply echoes the typed 99.0, though the stored value is clamped to 10.0.
        assertTrue(example.run("/abilities set dash_power 99").contains("sent: Set dash_power to 99.0"));
        assertEquals(10.0, AbilitySettings.DASH_POWER);
        assertTrue(example.run("/abilities get").contains("Dash Power: 10.0"));
    }

    @Test
    void refusalsGiveTheDispatchersErrorAndChangeNothing() throws Exception {
        Example example = new Example();

        example.run("op 1");
        // At level 1 the dispatcher passes over the set node, so it reports an unknown command.
        assertTrue(example.run("/abilities set dash_power 3").contains("error: Unknown command"));
        example.run("op 2");
        assertTrue(example.run("/abilities set dash_power fast").contains("error: Expected a number"));
        assertTrue(example.run("/abilities set dash_power").contains("error: Incomplete command"));
        assertTrue(example.run("/abilities set dash_speed 3").contains("error: Unknown command"));
        assertEquals(1.7, AbilitySettings.DASH_POWER);
    }
}
