/*
 * Decides geolocation prompts for Website291239 pages by reading the screen's geolocationEnabled
 * field each time a page asks, so a change to that field applies to later requests without
 * replacing this client.
 */
package com.valmetec.store;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the geolocation requests of pages in Website291239.
 */
final class Site291239ChromeClient extends WebChromeClient {

    final Website291239 screen;

    Site291239ChromeClient(Website291239 screen) {
        this.screen = screen;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The screen's setting is the answer, and it is not retained for the origin.
        callback.invoke(origin, screen.geolocationEnabled, false);
    }
}
