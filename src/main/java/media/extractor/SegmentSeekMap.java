/*
 * Maps playback time to byte positions for a stream split into equal-size segments. The
 * constructor derives the segment count from the byte span and the duration from that count.
 * getSeekPoints turns a time into a clamped segment index and returns that segment's start, plus
 * the next segment's start when the target time falls after it.
 */
package media.extractor;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

import com.google.android.exoplayer2.util.Util;

public final class SegmentSeekMap implements SeekMap {
    public final SegmentHeader header;
    public final int scale;
    public final long firstOffset;
    public final long segmentCount;
    public final long durationUs;

    public SegmentSeekMap(SegmentHeader header, int scale, long firstOffset, long segmentEndOffset) {
        this.header = header;
        this.scale = scale;
        this.firstOffset = firstOffset;
        // Integer division drops a partial tail, e.g. offsets 100 to 1100 with segmentDuration 250
        // give 4 segments.
        this.segmentCount = (segmentEndOffset - firstOffset) / header.segmentDuration;
        this.durationUs = getSegmentTimeUs(segmentCount);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        // Each segment spans scale timescale units, e.g. timeUs 1,250,000, timescale 1000, scale
        // 500 gives 2.5, truncated to segment 2.
        long currentTimestamp = timeUs * header.timescale / (scale * 1000000L);
        long currentSegment = Util.constrainValue(currentTimestamp, 0, segmentCount - 1);
        long currentSegmentPosition = firstOffset + header.segmentDuration * currentSegment;
        long currentTimeUs = getSegmentTimeUs(currentSegment);
        SeekPoint currentSeekPoint = new SeekPoint(currentTimeUs, currentSegmentPosition);
        // The clamp to segmentCount - 1 means no point is made past the last segment.
        if (currentTimeUs < timeUs && currentSegment != segmentCount - 1) {
            long nextSegment = currentSegment + 1;
            long nextSegmentPosition = firstOffset + header.segmentDuration * nextSegment;
            long nextTimeUs = getSegmentTimeUs(nextSegment);
            SeekPoint nextSeekPoint = new SeekPoint(nextTimeUs, nextSegmentPosition);
            return new SeekPoints(currentSeekPoint, nextSeekPoint);
        } else {
            return new SeekPoints(currentSeekPoint);
        }
    }

    public final long getSegmentTimeUs(long segmentIndex) {
        // Segment i starts at i * scale timescale units, converted to microseconds, e.g. segment 3
        // at scale 500 and timescale 1000 is 1,500,000.
        return Util.scaleLargeTimestamp(segmentIndex * scale, 1000000, header.timescale);
    }
}
