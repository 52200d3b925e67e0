// Stand-in for net.minecraft.network.FriendlyByteBuf (Minecraft 1.20.1): a growable byte buffer with Minecraft's encodings.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class FriendlyByteBuf {
    /**
     * A plain array here, not Netty's ByteBuf.
     */
    private byte[] bytes = new byte[64];
    private int writerIndex;
    private int readerIndex;

    public FriendlyByteBuf writeByte(int value) {
        if (writerIndex == bytes.length) {
            bytes = Arrays.copyOf(bytes, bytes.length * 2);
        }
        bytes[writerIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        if (readerIndex >= writerIndex) {
            throw new IndexOutOfBoundsException("readerIndex " + readerIndex + " past writerIndex " + writerIndex);
        }
        return bytes[readerIndex++];
    }

    public FriendlyByteBuf writeBoolean(boolean value) { return writeByte(value ? 1 : 0); }

    public boolean readBoolean() { return readByte() != 0; }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & -128) != 0) {
            writeByte(value & 127 | 128);
            value >>>= 7;
        }
        return writeByte(value);
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = readByte();
            value |= (b & 127) << shift;
            if ((b & 128) == 0) {
                return value;
            }
            if (shift >= 28) {
                throw new IllegalStateException("VarInt too big");
            }
        }
    }

    /**
     * Writes any length; Minecraft rejects text over 32767 characters or its byte limit.
     */
    public FriendlyByteBuf m_130070_(String text) {
        byte[] utf = text.getBytes(StandardCharsets.UTF_8);
        m_130130_(utf.length);
        for (byte b : utf) {
            writeByte(b);
        }
        return this;
    }

    public String m_130277_() { return m_130136_(32767); }

    /**
     * Only the decoded length is checked here, with IllegalStateException; Minecraft first rejects
     * an encoded length above three bytes per allowed character and throws DecoderException.
     */
    public String m_130136_(int maxLength) {
        byte[] utf = new byte[m_130242_()];
        for (int i = 0; i < utf.length; i++) {
            utf[i] = readByte();
        }
        String text = new String(utf, StandardCharsets.UTF_8);
        if (text.length() > maxLength) {
            throw new IllegalStateException("The received string length is longer than maximum allowed (" + text.length() + " > " + maxLength + ")");
        }
        return text;
    }

    public FriendlyByteBuf m_130068_(Enum<?> value) { return m_130130_(value.ordinal()); }

    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; }

    /** The bytes written so far. */
    public byte[] array() { return Arrays.copyOf(bytes, writerIndex); }
}
