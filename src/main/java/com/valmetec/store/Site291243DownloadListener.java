/*
 * Binds ViewingDownloadListener to Website291243; all of its download handling is inherited
 * unchanged.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website291243 to an app that views their type.
 */
final class Site291243DownloadListener extends ViewingDownloadListener {

    Site291243DownloadListener(Website291243 screen) {
        super(screen);
    }
}
