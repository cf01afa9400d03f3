package com.valmetec.store;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands the downloads of Website292083 to an app that views their type.
 */
final class DownloadListener292083 implements DownloadListener {

    final Website292083 screen;

    DownloadListener292083(Website292083 screen) {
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
