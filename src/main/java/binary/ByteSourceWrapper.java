/*
 * Passes each ByteSource call to the source held in the public field, so subclasses can add
 * decoding on top of any source.
 */
package binary;

import java.io.InputStream;

/**
 * Delegates all reads to a wrapped byte source.
 */
public class ByteSourceWrapper implements ByteSource
{
    public ByteSourceWrapper(ByteSource wrapped) {
        source = wrapped;
    }
    public ByteSource source;

    public void rewind() {
        source.rewind();
    }

    public byte readByte() {
        return source.readByte();
    }

    public int readBytes(byte[] dest, int offset, int length) {
        return source.readBytes(dest, offset, length);
    }

    public long skip(long bytesToSkip) {
        return source.skip(bytesToSkip);
    }

    public int getPosition() {
        return source.getPosition();
    }

    public int getRemaining() {
        return source.getRemaining();
    }

    public InputStream openStream() {
        // This resets the wrapped source's position to zero before opening the stream, and later
        // reads see that reset.
        rewind();
        return source.openStream();
    }

}
