// Stand-in for net.minecraftforge.network.simple.SimpleChannel (Forge 47): messages travel in memory between the server and the one client.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final ResourceLocation name;
    private final List<MessageBuilder<?>> messages = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, index, direction);
    }

    /** Handled on the server, sent by the player the client plays as. */
    public <M> void sendToServer(M message) {
        // Delivers the message in memory right away, with the client's own player cast as the
        // sender, where Forge sends a packet over the network.
        deliver(message, NetworkDirection.PLAY_TO_SERVER, (ServerPlayer) Minecraft.m_91087_().f_91074_);
    }

    /** Handled on the client, which then plays as the connection's player. */
    public <M> void sendTo(M message, Connection connection, NetworkDirection direction) {
        // Points the client's player and level at the target player before delivery, which Forge's
        // sendTo does not do.
        Minecraft.m_91087_().f_91074_ = connection.player;
        Minecraft.m_91087_().f_91073_ = connection.player.m_9236_();
        deliver(message, direction, null);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        MessageBuilder<M> sent = (MessageBuilder<M>) messages.stream().filter(m -> m.type == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name));
        if (sent.direction != direction) {
            throw new IllegalStateException(message.getClass() + " can't be sent " + direction);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.m_130130_(sent.index);
        sent.encoder.accept(message, buf);

        int index = buf.m_130242_();
        MessageBuilder<M> received = (MessageBuilder<M>) messages.stream().filter(m -> m.index == index).findFirst().orElseThrow();
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        // The handler runs on the calling thread before the send call returns.
        received.consumer.accept(received.decoder.apply(buf), () -> context);
    }

    public static class MessageBuilder<M> {
        private final SimpleChannel channel;
        private final Class<M> type;
        private final int index;
        private final NetworkDirection direction;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, int index, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.index = index;
            this.direction = direction;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
            // Calls the handler directly, where Forge's consumerMainThread queues it on the main
            // thread.
            this.consumer = (message, context) -> {
                handler.accept(message, context);
                context.get().setPacketHandled(true);
            };
            return this;
        }

        public void add() {
            channel.messages.add(this);
        }
    }
}
