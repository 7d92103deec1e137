package app.route;

import android.net.Uri;

import java.util.Map;

import routing.Route;
import routing.UriRoutes;
import routing.UriRouterApi;

/**
 * Router that supplies the default route lookup for a URI and the full route table.
 */
public final class UriRouter implements UriRouterApi {
    @Override
    public Route[] routesFor(Uri uri, Map map) {
        // Matching is delegated to the shared default routing, passing this router as the source
        // of routes.
        return UriRoutes.defaultRoutesFor(this, uri, map);
    }

    @Override
    public final Route[] allRoutes() {
        return RouteTable.newRoutes();
    }
}
