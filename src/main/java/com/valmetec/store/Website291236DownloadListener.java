/*
 * Adds no behaviour of its own; it only passes the screen to ViewingDownloadListener.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website291236 to an app that views their type.
 */
final class Website291236DownloadListener extends ViewingDownloadListener {

    Website291236DownloadListener(Website291236 screen) {
        super(screen);
    }
}
