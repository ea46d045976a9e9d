// Stand-in for Minecraft 1.20.1: the player who typed a command.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    /** hasPermission */
    public boolean m_6761_(int level) {
        return player.m_20310_(level);
    }

    /** sendSuccess; with one player there is no other operator to broadcast to. */
    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        player.m_213846_(message.get());
    }

    /** sendFailure */
    public void m_81352_(Component message) {
        player.m_213846_(message);
    }
}
