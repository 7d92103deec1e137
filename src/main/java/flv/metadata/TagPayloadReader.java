package flv.metadata;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Base of the FLV tag payload readers: a header part and a payload part, read for one track output.
 */
public abstract class TagPayloadReader {

    /**
     * The track output the subclass writes to, fixed for the reader's whole life.
     */
    protected final TrackOutput output;

    protected TagPayloadReader(TrackOutput output) {
        this.output = output;
    }

    protected abstract boolean parseHeader(ParsableByteArray data);

    protected abstract boolean parsePayload(ParsableByteArray data, long timeUs);
}
