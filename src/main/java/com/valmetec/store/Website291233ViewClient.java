/*
 * Mirrors WebView load events into its screen: a page start sets showProgress and calls
 * showActionProgress, a finish clears it and calls hideActionProgress, so the flag always matches
 * the latest event.
 */
package com.valmetec.store;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Turns the refresh item of Website291233 into the spinner while a page loads. Links open in the
 * WebView itself.
 */
final class Website291233ViewClient extends WebViewClient {

    final Website291233 screen;

    Website291233ViewClient(Website291233 screen) {
        this.screen = screen;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag lets onCreateOptionsMenu show the spinner when the menu is built later.
        screen.showProgress = true;
        screen.showActionProgress();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Cleared as well as hidden, so a menu built after the finish shows the refresh item, not
        // the spinner.
        screen.showProgress = false;
        screen.hideActionProgress();
    }
}
