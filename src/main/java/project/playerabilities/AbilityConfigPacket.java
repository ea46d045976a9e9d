/*
 * Carries one setting name and its new double value to the server. There, handle checks the sender
 * with m_20310_(2), applies the value through AbilitySettings.setSetting, and messages that player
 * with the outcome.
 */
package project.playerabilities;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class AbilityConfigPacket {
    private final String settingName;
    private final double value;

    public AbilityConfigPacket(String settingName, double value) {
        this.settingName = settingName;
        this.value = value;
    }

    public static void encode(AbilityConfigPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130070_(packet.settingName);
        buffer.writeDouble(packet.value);
    }

    public static AbilityConfigPacket decode(FriendlyByteBuf buffer) {
        // Java evaluates arguments left to right, so the name is read before the double, matching
        // the order encode writes them.
        return new AbilityConfigPacket(buffer.m_130277_(), buffer.readDouble());
    }

    public static void handle(AbilityConfigPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();

        // Forge runs queued work on the main thread. setPacketHandled below runs before that work
        // does, so the reply message is sent after this method returns.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();

            if (player == null) return;

            if (!player.m_20310_(2)) {
                player.m_213846_(Component.m_237113_("You need OP/admin permission to change ability settings."));
                return;
            }

            boolean success = AbilitySettings.setSetting(packet.settingName, packet.value);

            if (success) {
                player.m_213846_(Component.m_237113_("Set " + packet.settingName + " to " + packet.value));
            } else {
                player.m_213846_(Component.m_237113_("Unknown ability setting: " + packet.settingName));
            }
        });

        context.setPacketHandled(true);
    }
}
