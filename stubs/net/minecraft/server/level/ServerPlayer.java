// Stand-in for Minecraft 1.20.1: the player as the server holds it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    /** Host: what the player was sent, in order. */
    public final List<String> messages = new ArrayList<>();

    public ServerPlayer(ServerLevel level, Vec3 position, int permissionLevel) {
        super(level, position, permissionLevel);
    }

    /** serverLevel */
    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    /** sendSystemMessage */
    public void m_213846_(Component message) {
        messages.add(message.getString());
    }
}
