// Stand-in for Forge's NetworkEvent.
package net.minecraftforge.network;

import net.minecraft.server.level.*;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        public Context(ServerPlayer sender) { this.sender = sender; }
        // One thread: the server's main thread is this one, so the work runs now.
        public void enqueueWork(Runnable work) { work.run(); }
        public ServerPlayer getSender() { return sender; }
        // Each packet is handed over once, so nothing waits on this.
        public void setPacketHandled(boolean handled) {}
    }
}
