package media.extractor;

import android.net.Uri;

import java.util.Map;

import extractor.Route;
import extractor.UriRoutes;
import extractor.UriRouterApi;

public final class DefaultExtractorsFactory implements UriRouterApi {

    @Override
    public Route[] createExtractors(Uri uri, Map responseHeaders) {
        // Passes this factory along with the uri and response headers.
        return UriRoutes.createExtractors(this, uri, responseHeaders);
    }

    @Override
    public final Route[] createDefaultExtractors() {
        return Extractors.create();
    }
}
