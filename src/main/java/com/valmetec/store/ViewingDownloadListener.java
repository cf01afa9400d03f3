/*
 * Turns a WebView download into an ACTION_VIEW intent that carries the URL and the reported MIME
 * type, started from the owning screen through ActivityLauncher. Nothing is fetched here.
 */
package com.valmetec.store;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a screen's downloads to an app that views their type. Each screen has its own subclass.
 */
class ViewingDownloadListener implements DownloadListener {

    final Activity screen;

    ViewingDownloadListener(Activity screen) {
        this.screen = screen;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // setDataAndType sets both values at once, because calling setType after setData would
        // clear the data.
        intent.setDataAndType(Uri.parse(url), mimetype);
        ActivityLauncher.launchIntent(screen, intent);
    }
}
