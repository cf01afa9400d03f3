/*
 * Adds no behaviour of its own; it only passes the screen to ViewingDownloadListener.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website291235 to an app that views their type.
 */
final class Website291235DownloadListener extends ViewingDownloadListener {

    Website291235DownloadListener(Website291235 screen) {
        super(screen);
    }
}
