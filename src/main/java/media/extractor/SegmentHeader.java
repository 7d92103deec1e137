package media.extractor;

/**
 * Header of a segmented stream: bytes per segment and the timescale of its timestamps.
 */
public final class SegmentHeader {
    public final int segmentDuration;
    public final int timescale;

    public SegmentHeader(int segmentDuration, int timescale) {
        this.segmentDuration = segmentDuration;
        this.timescale = timescale;
    }
}
