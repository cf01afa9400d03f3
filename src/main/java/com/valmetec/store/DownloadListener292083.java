/*
 * Binds ViewingDownloadListener to Website292083; all of its download handling is inherited
 * unchanged.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website292083 to an app that views their type.
 */
final class DownloadListener292083 extends ViewingDownloadListener {

    DownloadListener292083(Website292083 screen) {
        super(screen);
    }
}
