// Stand-in for Minecraft's FriendlyByteBuf.
package net.minecraft.network;

import java.nio.*;

import net.minecraft.core.*;

public class FriendlyByteBuf {
    /**
     * Fixed at 1024 bytes and never grows, so writing past that throws, while the game's buffer
     * expands.
     */
    private final ByteBuffer data = ByteBuffer.allocate(1024);
    private int reader;

    public FriendlyByteBuf writeInt(int value) { data.putInt(value); return this; }
    public int readInt() { reader += 4; return data.getInt(reader - 4); }
    public FriendlyByteBuf m_130064_(BlockPos pos) { return writeInt(pos.x()).writeInt(pos.y()).writeInt(pos.z()); }
    public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }
}
