/*
 * Checks how AbilitySettings.setSetting bounds values, truncates integers and matches names,
 * restoring the two defaults it touches after each test.
 */
package project.playerabilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class AbilitySettingsTest {

    @AfterEach
    void restoreDefaults() {
        AbilitySettings.setSetting("dash_power", 1.7);
        AbilitySettings.setSetting("dash_cooldown", 40);
    }

    @Test
    void valuePastEitherEndIsClamped() {
        AbilitySettings.setSetting("dash_power", 99);
        assertEquals(10.0, AbilitySettings.DASH_POWER);
        AbilitySettings.setSetting("dash_power", -5);
        // dash_power stays within 0.1 to 10, with the clamp applying at either end.
        assertEquals(0.1, AbilitySettings.DASH_POWER);
    }

    @Test
    void integerSettingIsTruncatedAfterClamping() {
        AbilitySettings.setSetting("dash_cooldown", 7.9);
        // 7.9 gives 7, not 8, so the value is cut rather than rounded.
        assertEquals(7, AbilitySettings.DASH_COOLDOWN);
    }

    @Test
    void nameMatchesWhateverItsCase() {
        // Names match ignoring case, and a match returns true.
        assertTrue(AbilitySettings.setSetting("Dash_POWER", 2.5));
        assertEquals(2.5, AbilitySettings.DASH_POWER);
    }

    @Test
    void unknownNameReturnsFalseAndChangesNothing() {
        String before = AbilitySettings.getAllSettingsText();
        assertFalse(AbilitySettings.setSetting("dash_speed", 5));
        // A refused name returns false and leaves the full settings text unchanged.
        assertEquals(before, AbilitySettings.getAllSettingsText());
    }
}
