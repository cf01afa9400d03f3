/*
 * Adds no behaviour of its own; it only passes the screen to ViewingDownloadListener.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website291227 to an app that views their type.
 */
final class Website291227DownloadListener extends ViewingDownloadListener {

    Website291227DownloadListener(Website291227 screen) {
        super(screen);
    }
}
