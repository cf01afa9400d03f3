package com.valmetec.store;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands the downloads of Website291239 to an app that views their type.
 */
final class Site291239DownloadListener implements DownloadListener {

    final Website291239 screen;

    Site291239DownloadListener(Website291239 screen) {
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
