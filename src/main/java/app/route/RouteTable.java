package app.route;

import com.google.android.exoplayer2.extractor.Extractor;

import media.extractor.Extractors;

/**
 * The routes the router hands out: the full extractor table.
 */
final class RouteTable {

    /**
     * Each call asks Extractors for the table; nothing is cached here.
     */
    static Extractor[] newRoutes() {
        return Extractors.create();
    }
}
