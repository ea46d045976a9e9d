/*
 * Checks that loading the mod, even a second time after Example's own load, registers seven key
 * mappings, the command and two channel messages. It also checks that each key's name and category
 * are given in the English lang file.
 */
package project.playerabilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

import example.Example;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.fml.ModLoader;

class ModLoadingTest {

    @Test
    void loadingRegistersKeyMappingsCommandAndChannelMessagesOnce() throws Exception {
        Example example = new Example();
        ModLoader.load();

        String lang;
        // getResourceAsStream gives null when the file is missing from the test classpath, which
        // fails here with a NullPointerException.
        try (InputStream in = getClass().getResourceAsStream("/assets/playerabilities/lang/en_us.json")) {
            lang = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<KeyMapping> mappings = Minecraft.m_91087_().keyMappings;
        assertEquals(7, mappings.size());
        for (KeyMapping mapping : mappings) {
            assertTrue(mapping.name.startsWith("key.playerabilities."), mapping.name);
            // The quote and colon match the name only as a JSON key.
            assertTrue(lang.contains("\"" + mapping.name + "\":"), mapping.name);
            assertTrue(lang.contains("\"" + mapping.category + "\":"), mapping.category);
        }

        assertEquals(1, ModLoader.COMMANDS.execute("abilities get", new CommandSourceStack(example.player)));

        // Exactly these two packet types, in this order, with no duplicate from the second load.
        assertEquals(List.of(AbilityPacket.class, AbilityConfigPacket.class),
                ModNetworking.CHANNEL.messages.values().stream().map(message -> message.type()).toList());
    }
}
