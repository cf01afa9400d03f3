/*
 * Adds no behaviour of its own; it only passes the screen to ViewingDownloadListener.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website292085 to an app that views their type.
 */
final class Website292085DownloadListener extends ViewingDownloadListener {

    Website292085DownloadListener(Website292085 screen) {
        super(screen);
    }
}
