// Stand-in for Forge 47: a channel that writes each message to bytes under its id and reads it back
// as the server does, then hands it to its handler with the connection's player as sender.
package net.minecraftforge.network.simple;

import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    public record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    /** Host: the player at the server end of the client's connection. */
    public static ServerPlayer connectedPlayer;
    public final Map<Integer, Message<?>> messages = new TreeMap<>();

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(id, new Message<>(type, encoder, decoder, handler));
    }

    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        // The target is ignored: every message goes to its handler with connectedPlayer as the
        // sender.
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        messages.forEach((id, registered) -> {
            if (registered.type == message.getClass()) {
                buffer.writeInt(id);
                ((Message<M>) registered).encoder.accept(message, buffer);
            }
        });
        receive(messages.get(buffer.readInt()), buffer);
    }

    private static <M> void receive(Message<M> registered, FriendlyByteBuf buffer) {
        NetworkEvent.Context context = new NetworkEvent.Context(connectedPlayer);
        registered.handler.accept(registered.decoder.apply(buffer), () -> context);
    }
}
