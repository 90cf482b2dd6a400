package bob.sun.bender.util;

import bob.sun.bender.util.geo.GeoPrefs;

/**
 * Work done once at each launch.
 */
public class AppInit {
    /**
     * Starts the geo refresh, which fetches only once a day or while the stored data is stale.
     */
    public static void init() {
        GeoPrefs.requestGeoUpdate();
    }
}
