/*
 * Adds no behaviour of its own; it only passes the screen to ViewingDownloadListener.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website292715 to an app that views their type.
 */
final class Website292715DownloadListener extends ViewingDownloadListener {

    Website292715DownloadListener(Website292715 screen) {
        super(screen);
    }
}
