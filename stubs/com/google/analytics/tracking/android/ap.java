/*
 * Stand-in for the Google Analytics v3 library, which no registry serves: the app-wide analytics
 * instance. It keeps the user's opt-out and hands out trackers.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

public final class ap {

    private static ap instance;

    private volatile boolean optOut;

    private ap() {
    }

    /**
     * The context goes unused in this stub, unlike the library, whose instance is built from it.
     */
    public static synchronized ap a(Context context) {
        if (instance == null) {
            instance = new ap();
        }
        return instance;
    }

    /** Sets the app's opt-out: while it is set, trackers drop their hits. */
    public void b(boolean optOut) {
        this.optOut = optOut;
    }

    /** The app's opt-out. */
    public boolean c() {
        return optOut;
    }

    /** A tracker that sends its hits to the given property id. */
    public bi a(String trackingId) {
        bi tracker = new bi(this);
        tracker.a("&tid", trackingId);
        return tracker;
    }
}
