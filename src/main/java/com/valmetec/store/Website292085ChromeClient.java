/*
 * Grants or denies every geolocation request from screen.geolocationEnabled, without showing the
 * user a prompt.
 */
package com.valmetec.store;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the geolocation requests of pages in Website292085.
 */
final class Website292085ChromeClient extends WebChromeClient {

    /**
     * Read at each request, so a changed geolocationEnabled applies to the next one. Must not be
     * null.
     */
    final Website292085 screen;

    Website292085ChromeClient(Website292085 screen) {
        this.screen = screen;
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // The screen's setting is the answer, and it is not retained for the origin.
        callback.invoke(origin, screen.geolocationEnabled, false);
    }
}
