// Stand-in for Forge 47: what a message handler is told of the message's arrival.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;
        public boolean packetHandled;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** The host's server runs on the thread that receives the message, so the work runs now. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public ServerPlayer getSender() {
            return sender;
        }

        public void setPacketHandled(boolean handled) {
            this.packetHandled = handled;
        }
    }
}
