/*
 * Binds ViewingDownloadListener to Website291239; all of its download handling is inherited
 * unchanged.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website291239 to an app that views their type.
 */
final class Site291239DownloadListener extends ViewingDownloadListener {

    Site291239DownloadListener(Website291239 screen) {
        super(screen);
    }
}
