/*
 * ExoPlayer extractor factory. The Uri-and-map overload passes itself, the Uri and the map to
 * UriRoutes.createExtractors, and the no-argument form returns RouteTable.newRoutes().
 */
package app.route;

import android.net.Uri;

import java.util.Map;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import extractor.UriRoutes;

public final class UriRouter implements ExtractorsFactory {
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return UriRoutes.createExtractors(this, uri, map);
    }

    @Override
    public final Extractor[] createExtractors() {
        return RouteTable.newRoutes();
    }
}
