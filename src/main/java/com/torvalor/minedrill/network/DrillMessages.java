/*
 * Defines a network channel with one message type, a toggle that a client sends to the server
 * carrying only a block position. register must run before sendToggleMessage so that ToggleMessage
 * has an id on CHANNEL. On the server, handle queues its work, checks the sender, the position and
 * the block entity there, then flips the ACTIVE property of the drill block. Switching on also
 * needs fuel, stored or waiting in slot 0, as DrillLogic reports. Switching off has no condition.
 */
package com.torvalor.minedrill.network;

import com.torvalor.minedrill.block.MineDrillBlock;
import com.torvalor.minedrill.block.entity.MineDrillBlockEntity;
import com.torvalor.minedrill.system.DrillLogic;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class DrillMessages {
    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both predicates accept only the exact string "1", so PROTOCOL_VERSION must match on client
     * and server.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("minedrill:main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Ids start at 0 and go up by one with each registerMessage call, in call order.
     */
    private static int id = 0;

    public static void register() {
        CHANNEL.registerMessage(id++,
                ToggleMessage.class,
                ToggleMessage::encode,
                ToggleMessage::decode,
                ToggleMessage::handle);
    }

    public static void sendToggleMessage(BlockPos pos) {
        // The message holds only the position, and the server reads every other value from its own
        // level.
        CHANNEL.send(PacketDistributor.SERVER.noArg(), new ToggleMessage(pos));
    }

    public record ToggleMessage(BlockPos pos) {
        public static void encode(ToggleMessage msg, FriendlyByteBuf buf) {
            // decode must read exactly what encode writes, in the same order: here a single block
            // position.
            buf.m_130064_(msg.pos);
        }

        public static ToggleMessage decode(FriendlyByteBuf buf) {
            return new ToggleMessage(buf.m_130135_());
        }

        public static void handle(ToggleMessage msg, Supplier<NetworkEvent.Context> ctx) {
            // The body is queued with enqueueWork rather than run at once, and setPacketHandled
            // below runs right away, before the queued work.
            ctx.get().enqueueWork(() -> {
                ServerPlayer player = ctx.get().getSender();
                // With no sending player, the message does nothing.
                if (player != null) {
                    Level level = player.m_9236_();
                    BlockPos pos = msg.pos;
                    if (!level.m_46749_(pos)) {
                        return;
                    }
                    // m_20275_ gets the block centre, each coordinate plus 0.5, so pos (10, 64,
                    // 10) becomes (10.5, 64.5, 10.5). A result above 64.0 drops the request.
                    if (player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) > 64.0D) {
                        return;
                    }
                    BlockEntity be = level.m_7702_(pos);

                    if (be instanceof MineDrillBlockEntity drill) {
                        // The on/off state lives in the block state's ACTIVE property, not in a
                        // field of the block entity.
                        boolean wasActive = level.m_8055_(pos).m_61143_(MineDrillBlock.ACTIVE);

                        if (!wasActive) {
                            // Only start when the drill has stored fuel or fuel waiting in its slot
                            if (drill.getFuel() > 0 || DrillLogic.hasFuelInSlot(drill)) {
                                level.m_7731_(pos, level.m_8055_(pos).m_61124_(MineDrillBlock.ACTIVE, true), 3);
                                level.m_186460_(pos, level.m_8055_(pos).m_60734_(), 20);
                            }
                        } else {
                            level.m_7731_(pos, level.m_8055_(pos).m_61124_(MineDrillBlock.ACTIVE, false), 3);
                        }
                    }
                }
            });
            ctx.get().setPacketHandled(true);
        }
    }
}
