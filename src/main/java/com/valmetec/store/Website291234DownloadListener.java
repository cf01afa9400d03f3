/*
 * Adds no behaviour of its own; it only passes the screen to ViewingDownloadListener.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website291234 to an app that views their type.
 */
final class Website291234DownloadListener extends ViewingDownloadListener {

    Website291234DownloadListener(Website291234 screen) {
        super(screen);
    }
}
