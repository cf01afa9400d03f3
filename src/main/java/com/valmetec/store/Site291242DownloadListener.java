package com.valmetec.store;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands the downloads of Website291242 to an app that views their type.
 */
final class Site291242DownloadListener implements DownloadListener {

    final Website291242 screen;

    Site291242DownloadListener(Website291242 screen) {
        this.screen = screen;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), mimetype);
        ActivityLauncher.launchIntent(screen, intent);
    }
}
