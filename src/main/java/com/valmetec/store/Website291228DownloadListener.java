/*
 * Adds no behaviour of its own; it only passes the screen to ViewingDownloadListener.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website291228 to an app that views their type.
 */
final class Website291228DownloadListener extends ViewingDownloadListener {

    Website291228DownloadListener(Website291228 screen) {
        super(screen);
    }
}
