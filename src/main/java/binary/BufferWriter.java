package binary;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BufferWriter implements BinaryMarker {

    public ByteBuffer buffer;

    public BufferWriter() {
        // 10240 bytes are allocated up front. Writes never grow the buffer, so going past capacity
        // throws BufferOverflowException.
        int PREALLOC_SIZE = 10240;
        this.reserve(PREALLOC_SIZE);
    }

    /**
     * returns the backing array of the underlying ByteBuffer. Caution should be taken to respect the Buffer's
     * current position.
     */
     public byte[] toArray(){
         return buffer.array();
     }


    public int getPosition(){
         return buffer.position();
     }

     /**
     * Appends the given byte to the end of the buffer.
     *
     * @param b the byte to write.
     */
    public void writeByte(byte b)
    {
        // Single bytes ignore the buffer's byte order.
        buffer.put(b);
    }

    /**
     * Appends a block of data at the current position of the buffer.
     *
     * @param data the data block that is to be appended.
     */
    public void writeBytes(byte[] data)
    {
        buffer.put(data);
    }

    /**
     * Moves the position forward by the given number of bytes.
     */
    public void skipBytes(int offset) {
        ((Buffer) buffer).position(offset+getPosition());
    }

     /**
     * Call this method before adding data to the buffer to ensure that the total allocated memory of this writer is
     * at least this amount. Call this with 0 to reset the write offset to the beginning of the stored buffer.
     *
     * @param totalBufferAlloc size that must be allocated for subsequent writes.
     */
    public void reserve(int totalBufferAlloc)
    {
        // The buffer is replaced only when it is too small, so a smaller request keeps the larger
        // array. Either way, clear() then moves the position back to 0.
        if(buffer == null || totalBufferAlloc > buffer.capacity()) {
            buffer = ByteBuffer.allocate(totalBufferAlloc);
            buffer.order( ByteOrder.LITTLE_ENDIAN );    //little endian by default
        }
        ((Buffer) buffer).clear();
    }
}
