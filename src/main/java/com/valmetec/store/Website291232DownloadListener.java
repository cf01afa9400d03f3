/*
 * Adds no behaviour of its own; it only passes the screen to ViewingDownloadListener.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website291232 to an app that views their type.
 */
final class Website291232DownloadListener extends ViewingDownloadListener {

    Website291232DownloadListener(Website291232 screen) {
        super(screen);
    }
}
