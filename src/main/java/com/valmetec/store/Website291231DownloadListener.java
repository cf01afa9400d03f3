/*
 * Adds no behaviour of its own; it only passes the screen to ViewingDownloadListener.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website291231 to an app that views their type.
 */
final class Website291231DownloadListener extends ViewingDownloadListener {

    Website291231DownloadListener(Website291231 screen) {
        super(screen);
    }
}
