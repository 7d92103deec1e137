/*
 * Checks a seek map over equal-size segments against hand-computed microsecond times and byte
 * offsets at the start, the middle and past the end of the stream. It then checks that two
 * ExtractorsFactory implementations return as many non-null extractors as Extractors.create lists.
 */
package media.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import app.route.UriRouter;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SegmentSeekMapTest {

    @Test
    public void seekPointsAtStartMiddleAndEnd() {
        // 100 segments of 4 bytes after a 44-byte header, 1024 frames each at 48 kHz.
        SegmentSeekMap map = new SegmentSeekMap(new SegmentHeader(4, 48000), 1024, 44, 444);
        // (444 − 44) / 4 = 100 segments of 1024 frames is 102,400 frames; at 48,000 Hz that is
        // 2.13333 s, which ends up as 2,133,333 µs.
        assertEquals(2_133_333L, map.getDurationUs());

        SeekMap.SeekPoints start = map.getSeekPoints(0);
        assertEquals(new SeekPoint(0, 44), start.first);
        // A time that falls exactly on a segment start gives a single point, so first and second
        // are equal.
        assertEquals(start.first, start.second);

        SeekMap.SeekPoints middle = map.getSeekPoints(1_000_000);
        // 1 s is 48,000 frames, or 46.875 segments of 1024, so the points bracket it with segments
        // 46 and 47; 46 × 1024 / 48,000 s is 981,333.3 µs and segment 47 starts at 1,002,666.7 µs,
        // both cut down to whole microseconds.
        assertEquals(new SeekPoint(981_333, 44 + 4 * 46), middle.first);
        assertEquals(new SeekPoint(1_002_666, 44 + 4 * 47), middle.second);

        SeekMap.SeekPoints end = map.getSeekPoints(10_000_000);
        // A time past the end lands on the last segment, 99, at 99 × 1024 / 48,000 s = 2,112,000
        // µs, and both points are that one.
        assertEquals(new SeekPoint(2_112_000, 44 + 4 * 99), end.first);
        assertEquals(end.first, end.second);
    }

    @Test
    public void bothFactoriesHandOutTheExtractorTable() {
        int table = Extractors.create().length;
        assertTrue(table > 5);
        for (ExtractorsFactory factory : new ExtractorsFactory[] {new DefaultExtractorsFactory(), new UriRouter()}) {
            // Each factory gets the same file URI and no response headers, and must hand back the
            // whole table with every slot filled.
            Extractor[] extractors = factory.createExtractors(Uri.parse("file:///clip.mp4"), Collections.emptyMap());
            assertEquals(table, extractors.length);
            for (Extractor e : extractors) {
                assertNotNull(e);
            }
        }
    }
}
