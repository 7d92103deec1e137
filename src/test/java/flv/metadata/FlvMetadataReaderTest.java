/*
 * Builds AMF0 script data by hand with a DataOutputStream and feeds it to FlvMetadataReader. The
 * data is an onMetaData ECMA array carrying a duration in seconds and a keyframes object with
 * times and filepositions arrays. The reader must report the duration and the times in
 * microseconds and the positions as longs. It must leave the duration unset for a payload it
 * cannot read and drop the whole keyframe table when any time is not a number.
 */
package flv.metadata;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.exoplayer2.util.ParsableByteArray;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlvMetadataReaderTest {

    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    /**
     * AMF0 short string: a 16-bit length, then the bytes; writeBytes keeps only the low byte of
     * each char, so only ASCII text is written as given.
     */
    private void string(String s) throws IOException {
        out.writeShort(s.length());
        out.writeBytes(s);
    }

    /**
     * A name followed by a strict array (marker 10) with a 32-bit count; Double values are written
     * as numbers (marker 0) and anything else as strings (marker 2).
     */
    private void numbers(String key, Object... values) throws IOException {
        string(key);
        out.writeByte(10);
        out.writeInt(values.length);
        for (Object v : values) {
            if (v instanceof Double) {
                out.writeByte(0);
                out.writeDouble((Double) v);
            } else {
                out.writeByte(2);
                string((String) v);
            }
        }
    }

    /** AMF0 "onMetaData" ECMA array with a duration and a keyframes object. */
    private ParsableByteArray onMetaData(Object... times) throws IOException {
        out.writeByte(2);
        string("onMetaData");
        // ECMA array marker 8 with a count of 2, for duration and keyframes; the empty name
        // followed by marker 9 ends the keyframes object.
        out.writeByte(8);
        out.writeInt(2);
        string("duration");
        out.writeByte(0);
        out.writeDouble(12.5);
        string("keyframes");
        out.writeByte(3);
        numbers("times", times);
        numbers("filepositions", 13.0, 4096.0, 9000.0);
        string("");
        out.writeByte(9);
        return new ParsableByteArray(bytes.toByteArray());
    }

    @Test
    public void onMetaDataGivesDurationAndKeyframes() throws IOException {
        FlvMetadataReader reader = new FlvMetadataReader();
        assertFalse(reader.parsePayload(onMetaData(0.0, 2.5, 5.0), 0));
        // 12.5 s times 1,000,000 gives 12,500,000 us, and the keyframe time 2.5 s gives 2,500,000.
        assertEquals(12_500_000L, reader.getDurationUs());
        assertArrayEquals(new long[] {0, 2_500_000, 5_000_000}, reader.getKeyFrameTimesUs());
        assertArrayEquals(new long[] {13, 4096, 9000}, reader.getKeyFrameFilePositions());
    }

    @Test
    public void malformedTagsAreRejected() throws IOException {
        FlvMetadataReader reader = new FlvMetadataReader();
        // Nine zero bytes start with AMF type 0 instead of the string name the reader looks for,
        // so nothing is read and the duration stays at ExoPlayer's C.TIME_UNSET.
        assertFalse(reader.parsePayload(new ParsableByteArray(new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 0}), 0));
        assertEquals(-9223372036854775807L, reader.getDurationUs());

        // A keyframe time that is not a number discards the whole table.
        reader.parsePayload(onMetaData(0.0, "x", 5.0), 0);
        assertEquals(0, reader.getKeyFrameTimesUs().length);
        assertEquals(0, reader.getKeyFrameFilePositions().length);
    }
}
