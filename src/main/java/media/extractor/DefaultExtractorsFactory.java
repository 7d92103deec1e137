/*
 * Supplies extractors to the player; the URI-and-headers variant delegates routing to UriRoutes,
 * passing this factory along, while the no-argument variant returns the default set from
 * Extractors.create().
 */
package media.extractor;

import android.net.Uri;

import java.util.Map;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import extractor.UriRoutes;

public final class DefaultExtractorsFactory implements ExtractorsFactory {

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        return UriRoutes.createExtractors(this, uri, responseHeaders);
    }

    @Override
    public final Extractor[] createExtractors() {
        return Extractors.create();
    }
}
