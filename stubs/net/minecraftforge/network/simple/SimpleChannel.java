// Stand-in for Forge's SimpleChannel.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraftforge.network.*;

public class SimpleChannel {
    public final Map<Class<?>, Integer> indexes = new HashMap<>();
    private final Map<Integer, Message<?>> messages = new HashMap<>();

    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        indexes.put(type, index);
        messages.put(index, new Message<>(encoder, decoder, handler));
    }

    // The only target is the server, where the client's player is the sender.
    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        int index = indexes.get(message.getClass());
        FriendlyByteBuf buf = new FriendlyByteBuf().writeInt(index);
        ((Message<M>) messages.get(index)).encoder.accept(message, buf);
        Message<Object> received = (Message<Object>) messages.get(buf.readInt());
        NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.getInstance().f_91074_);
        // The handler runs at once on the sending thread, after one encode and decode through the
        // same buffer.
        received.handler.accept(received.decoder.apply(buf), () -> context);
    }
}
