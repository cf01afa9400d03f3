/*
 * Receives the lifecycle events that the screens forward, from content set-up to back press. Every
 * method is empty, so the calls can come in any order and any number of times without effect.
 */
package com.valmetec.store;

import android.app.Activity;

/**
 * The screens report their lifecycle here. This app has no extra layout or start-up work, so
 * each call does nothing.
 */
final class ActivityLifecycleHook {

    static void onContentReady() {
        // Does nothing
    }

    static void onStart(Activity activity) {
        // Does nothing
    }

    static void onResume(Activity activity) {
        // Does nothing
    }

    static void onPause(Activity activity) {
        // Does nothing
    }

    static void onStop(Activity activity) {
        // Does nothing
    }

    static void onDestroy(Activity activity) {
        // Does nothing
    }

    static void onBackPressed(Activity activity) {
        // Does nothing
    }
}
