/*
 * Reads bytes from a ByteBuffer and uses the buffer's own position as the read cursor. The
 * constructor and rewind set that cursor to zero, and the remaining count runs up to the buffer's
 * limit.
 */
package binary;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferSource implements ByteSource {

    public final ByteBuffer buffer;

    public ByteBufferSource(ByteBuffer buffer) {
        this.buffer = buffer;
        ((Buffer) buffer).position(0);
    }

    @Override
    public void rewind() {
        ((Buffer) buffer).position(0);
    }

    @Override
    public byte readByte() {
        return buffer.get();
    }

    @Override
    public int readBytes(byte[] dest, int offset, int length) {
        // ByteBuffer.get either copies all length bytes or throws BufferUnderflowException, so
        // returning length is exact.
        buffer.get(dest, offset, length);
        return length;
    }

    public long skip(long bytesToSkip) {
        ((Buffer) buffer).position((int)(buffer.position()+bytesToSkip));
        return bytesToSkip;
    }

    @Override
    public int getPosition() {
        return buffer.position();
    }

    @Override
    public int getRemaining() {
        return buffer.limit()-buffer.position();
    }

    @Override
    public InputStream  openStream() {
        ByteArrayInputStream bis = null;
        // The stream covers the whole backing array from index zero, whatever the position and
        // limit are.
        bis = new ByteArrayInputStream(buffer.array());
        return bis;
    }
}
