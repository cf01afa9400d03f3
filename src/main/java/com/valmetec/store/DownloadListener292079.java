package com.valmetec.store;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands the downloads of Website292079 to an app that views their type.
 */
final class DownloadListener292079 implements DownloadListener {

    final Website292079 screen;

    DownloadListener292079(Website292079 screen) {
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
