/*
 * Opens the ability settings screen by its key and checks what it draws, what its clicks send and
 * how scrolling hides rows. Clicks and scrolls use window coordinates, and each action's output
 * ends with the texts the open screen drew. Changes reach the settings as an AbilityConfigPacket
 * whose handler answers the player.
 */
package project.playerabilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import example.Example;
import net.minecraft.client.Minecraft;
import net.minecraftforge.network.PacketDistributor;

/** In the example's 427 by 240 window the rows start at y 40, 24 apart; + is at x 308 to 343. */
class ConfigScreenTest {

    @AfterEach
    void restoreDefaults() {
        AbilitySettings.setSetting("dash_power", 1.7);
    }

    @Test
    void openingAndAClickChangeASettingThroughThePacket() throws Exception {
        Example example = new Example();

        String out = example.run("press open_config");
        assertInstanceOf(AbilityConfigScreen.class, Minecraft.m_91087_().f_91080_);
        assertTrue(out.contains("Scroll to see more settings") && out.contains("Dash Power: 1.70"), out);

        // Row 3 starts at 40 + 2 × 24 = 88, so y 95 hits the Dash Power + at x 320, raising 1.7 by
        // 0.1.
        out = example.run("click 320 95");
        assertTrue(out.contains("sent: Set dash_power to 1.8") && out.contains("Dash Power: 1.80"), out);
        assertEquals(1.8, AbilitySettings.DASH_POWER, 1e-9);
    }

    @Test
    void handlerRefusesALowLevelSenderAndAnUnknownName() throws Exception {
        Example example = new Example();

        example.run("op 1");
        // A packet sent straight on the channel skips the screen, and its reply shows in the
        // output of the following tick.
        ModNetworking.CHANNEL.send(PacketDistributor.SERVER.noArg(), new AbilityConfigPacket("dash_power", 5.0));
        assertTrue(example.run("tick").contains("sent: You need OP/admin permission to change ability settings."));
        assertEquals(1.7, AbilitySettings.DASH_POWER);

        example.run("op 2");
        ModNetworking.CHANNEL.send(PacketDistributor.SERVER.noArg(), new AbilityConfigPacket("dash_speed", 5.0));
        assertTrue(example.run("tick").contains("sent: Unknown ability setting: dash_speed"));
    }

    @Test
    void rowsOutOfBoundsAreHiddenOnOpeningAndScrollingHidesAndShowsRows() throws Exception {
        Example example = new Example();

        String out = example.run("press open_config");
        assertFalse(out.contains("Super Punch Knockback"), out);
        // Counts the drawn texts ending in ": +". Splitting on that n times gives n + 1 pieces, so
        // 7 rows are shown.
        assertEquals(7, out.split(": \\+\n", -1).length - 1, out);

        out = example.run("scroll -3");
        assertFalse(out.contains("Double Jump Cooldown"), out);
        assertTrue(out.contains("Super Punch Upward Knockback"), out);
        // After scroll -3, Dash Power sits at the first row position, y 40, while a click at y 20,
        // above the rows, sends nothing.
        assertTrue(example.run("click 320 40").contains("sent: Set dash_power to"));
        assertFalse(example.run("click 320 20").contains("sent:"));

        out = example.run("scroll 3");
        assertTrue(out.contains("Double Jump Height") && !out.contains("Super Punch Knockback"), out);

        example.run("click 290 220");
        assertNull(Minecraft.m_91087_().f_91080_);
    }

    @Test
    void abilityKeysDoNothingWhileTheScreenIsOpen() throws Exception {
        Example example = new Example();
        example.run("press open_config");

        example.run("press dash");
        // While the screen is open the press reaches no key mapping, so there is no dash.
        assertEquals(0, example.player.m_20184_().f_82479_);

        example.run("click 213 220");
        example.run("press dash");
        // Once the click at (213, 220) has closed the screen, the same press dashes 1.7 along +x.
        assertEquals(1.7, example.player.m_20184_().f_82479_);
    }
}
