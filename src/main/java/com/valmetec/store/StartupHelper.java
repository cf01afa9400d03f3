/*
 * Runs the start-up work of each screen, which here is only applying the analytics opt-out.
 */
package com.valmetec.store;

import android.app.Activity;

final class StartupHelper {

    /**
     * Runs at the end of each screen's onCreate. The stored analytics choice reaches the tracker
     * before the screen's first hit.
     */
    static void initialize(Activity activity) {
        AnalyticsSettings.applyOptOut(activity);
    }
}
