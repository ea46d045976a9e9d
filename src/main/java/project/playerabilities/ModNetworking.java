/*
 * Creates the mod's single network channel and registers its two packet types with their encode,
 * decode and handle functions.
 */
package project.playerabilities;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModNetworking {
    /**
     * Client and server must both report exactly this string, or the version check fails.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(PlayerAbilitiesMod.MODID, "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Ids follow registration order, with AbilityPacket at 0 and AbilityConfigPacket at 1, so both
     * sides must register in the same order.
     */
    private static int packetId = 0;

    public static void register() {
        CHANNEL.registerMessage(
                packetId++,
                AbilityPacket.class,
                AbilityPacket::encode,
                AbilityPacket::decode,
                AbilityPacket::handle
        );

        CHANNEL.registerMessage(
                packetId++,
                AbilityConfigPacket.class,
                AbilityConfigPacket::encode,
                AbilityConfigPacket::decode,
                AbilityConfigPacket::handle
        );
    }
}
