/*
 * Binds ViewingDownloadListener to Website292080; all of its download handling is inherited
 * unchanged.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website292080 to an app that views their type.
 */
final class DownloadListener292080 extends ViewingDownloadListener {

    DownloadListener292080(Website292080 screen) {
        super(screen);
    }
}
