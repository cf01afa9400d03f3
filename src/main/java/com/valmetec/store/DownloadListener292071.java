/*
 * Binds ViewingDownloadListener to Website292071; all of its download handling is inherited
 * unchanged.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website292071 to an app that views their type.
 */
final class DownloadListener292071 extends ViewingDownloadListener {

    DownloadListener292071(Website292071 screen) {
        super(screen);
    }
}
