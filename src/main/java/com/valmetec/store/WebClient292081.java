/*
 * Mirrors page loading of Website292081 in its action bar. onPageStarted sets progressVisible and
 * shows the spinner, and onPageFinished clears the flag and hides the spinner. The flag is written
 * before each call, so it is already current when the spinner changes.
 */
package com.valmetec.store;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Turns the refresh item of Website292081 into the spinner while a page loads. Links open in the
 * WebView itself.
 */
final class WebClient292081 extends WebViewClient {

    final Website292081 screen;

    WebClient292081(Website292081 screen) {
        this.screen = screen;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag lets onCreateOptionsMenu show the spinner when the menu is built later.
        screen.progressVisible = true;
        screen.showProgress();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        screen.progressVisible = false;
        screen.hideProgress();
    }
}
