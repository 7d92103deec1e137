/*
 * Each getReader call wraps the subclass's buffer in a new source, which resets that buffer's
 * position to zero.
 */
package provider;

import java.nio.ByteBuffer;

import binary.ByteBufferSource;
import binary.ByteSource;

public abstract class BufferProvider implements Provider{
    public abstract ByteBuffer getBuffer();

    @Override
    public ByteSource getReader() {
        return new ByteBufferSource(getBuffer());
    }
}
