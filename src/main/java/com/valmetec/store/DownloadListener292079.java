/*
 * Binds ViewingDownloadListener to Website292079; all of its download handling is inherited
 * unchanged.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website292079 to an app that views their type.
 */
final class DownloadListener292079 extends ViewingDownloadListener {

    DownloadListener292079(Website292079 screen) {
        super(screen);
    }
}
