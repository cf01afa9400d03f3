/*
 * Mirrors page loading of Website292079 in its action bar. onPageStarted sets showProgressOnMenu
 * and shows the spinner, and onPageFinished clears the flag and hides the spinner. The flag is
 * written before each call, so it is already current when the spinner changes.
 */
package com.valmetec.store;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Turns the refresh item of Website292079 into the spinner while a page loads. Links open in the
 * WebView itself.
 */
final class ViewClient292079 extends WebViewClient {

    final Website292079 screen;

    ViewClient292079(Website292079 screen) {
        this.screen = screen;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The flag lets onCreateOptionsMenu show the spinner when the menu is built later.
        screen.showProgressOnMenu = true;
        screen.showProgress();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        screen.showProgressOnMenu = false;
        screen.hideProgress();
    }
}
