/*
 * Binds ViewingDownloadListener to Website291242; all of its download handling is inherited
 * unchanged.
 */
package com.valmetec.store;

/**
 * Hands the downloads of Website291242 to an app that views their type.
 */
final class Site291242DownloadListener extends ViewingDownloadListener {

    Site291242DownloadListener(Website291242 screen) {
        super(screen);
    }
}
