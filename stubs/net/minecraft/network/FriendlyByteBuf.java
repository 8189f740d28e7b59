// Stand-in for Minecraft 1.21.4: a packet's bytes, written, then read in the same order.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.util.UUID;

public class FriendlyByteBuf {
    /**
     * This is a fixed 256-byte buffer; the game's buffer grows as it is written.
     */
    private final ByteBuffer data = ByteBuffer.allocate(256);
    private int readerIndex;

    public void writeInt(int value) { data.putInt(value); }
    public void writeBoolean(boolean value) { data.put((byte) (value ? 1 : 0)); }
    public void writeUUID(UUID id) { data.putLong(id.getMostSignificantBits()).putLong(id.getLeastSignificantBits()); }

    public int readInt() { readerIndex += 4; return data.getInt(readerIndex - 4); }
    public boolean readBoolean() { return data.get(readerIndex++) != 0; }
    public UUID readUUID() { readerIndex += 16; return new UUID(data.getLong(readerIndex - 16), data.getLong(readerIndex - 8)); }
}
