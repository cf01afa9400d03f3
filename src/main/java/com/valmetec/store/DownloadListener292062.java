/*
 * Binds ViewingDownloadListener to Website292062; all of its download handling is inherited
 * unchanged.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website292062 to an app that views their type.
 */
final class DownloadListener292062 extends ViewingDownloadListener {

    DownloadListener292062(Website292062 screen) {
        super(screen);
    }
}
