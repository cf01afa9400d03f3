/*
 * Binds ViewingDownloadListener to Website291585; all of its download handling is inherited
 * unchanged.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website291585 to an app that views their type.
 */
final class Site291585DownloadListener extends ViewingDownloadListener {

    Site291585DownloadListener(Website291585 screen) {
        super(screen);
    }
}
