/*
 * Adds no behaviour of its own; it only passes the screen to ViewingDownloadListener.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website292084 to an app that views their type.
 */
final class Website292084DownloadListener extends ViewingDownloadListener {

    Website292084DownloadListener(Website292084 screen) {
        super(screen);
    }
}
