/*
 * Binds ViewingDownloadListener to Website292081; all of its download handling is inherited
 * unchanged.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website292081 to an app that views their type.
 */
final class DownloadListener292081 extends ViewingDownloadListener {

    DownloadListener292081(Website292081 screen) {
        super(screen);
    }
}
