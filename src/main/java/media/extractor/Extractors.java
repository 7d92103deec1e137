package media.extractor;

import com.google.android.exoplayer2.extractor.Extractor;

/**
 * The full extractor table: one instance of each container extractor.
 */
public final class Extractors {

    /**
     * Each call returns a new array of new extractor instances.
     */
    public static Extractor[] create() {
        return new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory().createExtractors();
    }
}
