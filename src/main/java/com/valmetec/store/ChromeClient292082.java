/*
 * Decides geolocation prompts for Website292082 pages by reading the screen's geolocationEnabled
 * field each time a page asks, so a change to that field applies to later requests without
 * replacing the client.
 */
package com.valmetec.store;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the geolocation requests of pages in Website292082.
 */
final class ChromeClient292082 extends WebChromeClient {

    final Website292082 screen;

    ChromeClient292082(Website292082 screen) {
        this.screen = screen;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The screen's setting is the answer, and it is not retained for the origin.
        callback.invoke(origin, screen.geolocationEnabled, false);
    }
}
