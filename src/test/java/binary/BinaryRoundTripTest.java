/*
 * Writes ints, a short and four-character tags through BufferWriter and BigEndianWriter, then
 * reads them back in the same order with BinaryReader over a ByteBufferSource.
 */
package binary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BinaryRoundTripTest {

    private static BinaryReader readerOf(BufferWriter writer) {
        // wrap(array, 0, position) limits the source to the bytes written so far, so unused space
        // at the end of the array is not readable.
        return new BinaryReader(new ByteBufferSource(ByteBuffer.wrap(writer.toArray(), 0, writer.getPosition())));
    }

    @Test
    public void valuesWrittenInBothByteOrdersReadBack() {
        BigEndianWriter writer = new BigEndianWriter();
        writer.writeBigEndianInt(0x01020304);
        writer.writeLittleEndianInt(-123456789);
        // The short is written straight to the buffer. -2 is 0xFFFE, so read with the other byte
        // order it would come back as 0xFEFF, which is -257.
        writer.buffer.putShort((short) -2);
        writer.writeBytes("RIFF".getBytes());

        BinaryReader reader = readerOf(writer);
        assertEquals(0x01020304, reader.readIntBE());
        assertEquals(-123456789, reader.readIntLE());
        assertEquals((short) -2, reader.readShort());
        assertTrue(reader.matchesFourCC("RIFF"));
    }

    @Test
    public void plainWriterIsLittleEndianAndFourCcMismatchIsFalse() {
        BufferWriter writer = new BufferWriter();
        // A raw putInt on the plain writer's buffer that reads back with readIntLE means this
        // buffer is expected to be little-endian.
        writer.buffer.putInt(0x0A0B0C0D);
        writer.writeBytes("WAVE".getBytes());

        BinaryReader reader = readerOf(writer);
        assertEquals(0x0A0B0C0D, reader.readIntLE());
        // The bytes after the int spell "WAVE", so a check against the tag "AVI " (with its
        // trailing space) is expected to return false, not throw.
        assertFalse(reader.matchesFourCC("AVI "));
    }
}
