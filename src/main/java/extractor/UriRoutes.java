package extractor;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.Map;

/**
 * Default for a factory asked for the extractors of a uri: its full table, whatever the uri.
 */
public final class UriRoutes {

    /**
     * uri and responseHeaders are not read; the result is the factory's whole table.
     */
    public static Extractor[] createExtractors(ExtractorsFactory factory, Uri uri, Map responseHeaders) {
        return factory.createExtractors();
    }
}
