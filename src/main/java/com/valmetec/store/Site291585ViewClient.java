/*
 * Mirrors page loading of Website291585 in its action bar. onPageStarted sets progressVisible and
 * shows the spinner, and onPageFinished clears the flag and hides the spinner. Each callback
 * writes the flag before it calls the screen, so the flag is already current when the spinner
 * changes.
 */
package com.valmetec.store;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Turns the refresh item of Website291585 into the spinner while a page loads. Links open in the
 * WebView itself.
 */
final class Site291585ViewClient extends WebViewClient {

    final Website291585 screen;

    Site291585ViewClient(Website291585 screen) {
        this.screen = screen;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag lets onCreateOptionsMenu show the spinner when the menu is built later.
        screen.progressVisible = true;
        screen.showActionProgress();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        screen.progressVisible = false;
        screen.hideActionProgress();
    }
}
