/*
 * Adds no behaviour of its own; it only passes the screen to ViewingDownloadListener.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website291233 to an app that views their type.
 */
final class Website291233DownloadListener extends ViewingDownloadListener {

    Website291233DownloadListener(Website291233 screen) {
        super(screen);
    }
}
