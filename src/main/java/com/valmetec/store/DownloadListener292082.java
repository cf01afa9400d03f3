/*
 * Binds ViewingDownloadListener to Website292082; all of its download handling is inherited
 * unchanged.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website292082 to an app that views their type.
 */
final class DownloadListener292082 extends ViewingDownloadListener {

    DownloadListener292082(Website292082 screen) {
        super(screen);
    }
}
