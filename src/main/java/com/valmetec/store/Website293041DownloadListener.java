/*
 * Adds no behaviour of its own; it only passes the screen to ViewingDownloadListener.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website293041 to an app that views their type.
 */
final class Website293041DownloadListener extends ViewingDownloadListener {

    Website293041DownloadListener(Website293041 screen) {
        super(screen);
    }
}
