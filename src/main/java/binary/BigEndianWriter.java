/*
 * Buffer writer kept in big-endian order, with int writers that put the bytes one at a time in a
 * fixed order.
 */
package binary;

import java.nio.ByteOrder;

public class BigEndianWriter extends BufferWriter
{
    public BigEndianWriter() {
        super();
    }

    @Override
    public void reserve(int totalBufferAlloc) {
        super.reserve(totalBufferAlloc);
        // This runs after every reserve, because a new allocation in the base class sets the order
        // back to little-endian.
        buffer.order( ByteOrder.BIG_ENDIAN);
    }

    public void writeBigEndianInt(int i)
    {
        writeByte((byte)((i >> 24) & 0xff));
        writeByte((byte)((i >> 16) & 0xff));
        writeByte((byte)((i >> 8) & 0xff));
        writeByte((byte)(i & 0xff));
    }
    public void writeLittleEndianInt(int i)
    {
        writeByte((byte)(i & 0xff));
        writeByte((byte)((i >> 8) & 0xff));
        writeByte((byte)((i >> 16) & 0xff));
        writeByte((byte)((i >> 24) & 0xff));
    }
}
