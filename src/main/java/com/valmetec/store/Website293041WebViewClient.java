/*
 * Mirrors WebView load events into its screen: a page start sets progressOnMenu and calls
 * showProgressIndicator, a finish clears it and calls hideProgressIndicator, so the flag always
 * matches the latest event.
 */
package com.valmetec.store;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Turns the refresh item of Website293041 into the spinner while a page loads. Links open in the
 * WebView itself.
 */
final class Website293041WebViewClient extends WebViewClient {

    final Website293041 screen;

    Website293041WebViewClient(Website293041 screen) {
        this.screen = screen;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag lets onCreateOptionsMenu show the spinner when the menu is built later.
        screen.progressOnMenu = true;
        screen.showProgressIndicator();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // Cleared as well as hidden, so a menu built after the finish shows the refresh item, not
        // the spinner.
        screen.progressOnMenu = false;
        screen.hideProgressIndicator();
    }
}
