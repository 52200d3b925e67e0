/*
 * Checks that each packet's decoder reads back exactly what its encoder wrote. It encodes a
 * packet, decodes a copy from those bytes and encodes the copy again.
 */
package com.galrebex.tpotions;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.galrebex.tpotions.network.ActionType;
import com.galrebex.tpotions.network.packet.OpenPlayerSelectionS2CPacket;
import com.galrebex.tpotions.network.packet.RequestResponseC2SPacket;
import com.galrebex.tpotions.network.packet.ShowRequestS2CPacket;
import com.galrebex.tpotions.network.packet.TeleportRequestC2SPacket;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.network.FriendlyByteBuf;

import org.junit.jupiter.api.Test;

class PacketTest {
    @Test
    void eachPacketReadsBackToTheSameBytes() {
        roundTrip(new OpenPlayerSelectionS2CPacket(List.of("Steve", "Dummy_Husk_7"), ActionType.SUMMON),
                OpenPlayerSelectionS2CPacket::toBytes, OpenPlayerSelectionS2CPacket::new);
        roundTrip(new ShowRequestS2CPacket("Alex", ActionType.WORMHOLE), ShowRequestS2CPacket::toBytes, ShowRequestS2CPacket::new);
        roundTrip(new TeleportRequestC2SPacket("Steve", ActionType.SUMMON), TeleportRequestC2SPacket::toBytes, TeleportRequestC2SPacket::new);
        roundTrip(new RequestResponseC2SPacket(true, "Alex"), RequestResponseC2SPacket::toBytes, RequestResponseC2SPacket::new);
    }

    /**
     * Equal byte arrays mean the reader took the fields in the writer's order and sizes, and the
     * check for more than 4 bytes keeps an encoder that writes almost nothing from passing. For
     * example, the selection packet writes a count of 2, "Steve", "Dummy_Husk_7" and SUMMON, and
     * its decoded copy must write the same bytes.
     */
    private static <P> void roundTrip(P packet, BiConsumer<P, FriendlyByteBuf> write, Function<FriendlyByteBuf, P> read) {
        FriendlyByteBuf sent = new FriendlyByteBuf();
        write.accept(packet, sent);
        FriendlyByteBuf again = new FriendlyByteBuf();
        write.accept(read.apply(sent), again);
        assertTrue(sent.array().length > 4);
        assertArrayEquals(sent.array(), again.array());
    }
}
