/*
 * Binds ViewingDownloadListener to Website291587; all of its download handling is inherited
 * unchanged.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website291587 to an app that views their type.
 */
final class DownloadListener291587 extends ViewingDownloadListener {

    DownloadListener291587(Website291587 screen) {
        super(screen);
    }
}
