/*
 * Sequential byte reader with a position cursor, a remaining count, rewind and skip, and a stream
 * view of the same data.
 */
package binary;

import java.io.InputStream;

public interface ByteSource {
    void rewind();
    byte readByte();
    int readBytes(byte[] dest, int offset, int length);
    long skip(long bytesToSkip);
    int getPosition();
    int getRemaining();

    /**
     * Returns a regular java.io.InputStream.
     */
    InputStream openStream();
}
