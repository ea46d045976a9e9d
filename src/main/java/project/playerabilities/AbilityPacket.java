/*
 * Carries one ability request to the server as an int id and a boolean. There, handle runs the
 * matching PlayerAbilityEvents action on the main thread for the player who sent it.
 */
package project.playerabilities;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class AbilityPacket {

    /**
     * The ids travel as raw ints, so the encoding and handling sides must agree on them; an id
     * with no case in handle is ignored.
     */
    public static final int DOUBLE_JUMP = 0;
    public static final int DASH = 1;
    public static final int WALL_CLIMB_STATE = 2;
    public static final int SUPER_PUNCH = 3;
    public static final int TELEPORT = 4;
    public static final int GROUND_SLAM = 5;

    private final int ability;
    /**
     * Read only for WALL_CLIMB_STATE, where it is passed to setWallClimbing; the other abilities
     * ignore it.
     */
    private final boolean state;

    public AbilityPacket(int ability, boolean state) {
        this.ability = ability;
        this.state = state;
    }

    public static void encode(AbilityPacket packet, FriendlyByteBuf buffer) {
        buffer.writeInt(packet.ability);
        buffer.writeBoolean(packet.state);
    }

    public static AbilityPacket decode(FriendlyByteBuf buffer) {
        return new AbilityPacket(
                buffer.readInt(),
                buffer.readBoolean()
        );
    }

    public static void handle(AbilityPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();

        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();

            // A null sender returns without acting, since every action needs a player.
            if (player == null) return;

            switch (packet.ability) {
                case DOUBLE_JUMP -> PlayerAbilityEvents.tryDoubleJump(player);
                case DASH -> PlayerAbilityEvents.tryDash(player);
                case WALL_CLIMB_STATE -> PlayerAbilityEvents.setWallClimbing(player, packet.state);
                case SUPER_PUNCH -> PlayerAbilityEvents.trySuperPunch(player);
                case TELEPORT -> PlayerAbilityEvents.tryTeleport(player);
                case GROUND_SLAM -> PlayerAbilityEvents.tryGroundSlam(player);
            }
        });

        context.setPacketHandled(true);
    }
}
