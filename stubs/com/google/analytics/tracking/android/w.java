/*
 * Stand-in for the Google Analytics v3 library, which no registry serves: the dispatcher. The
 * stand-in's trackers write each hit to the log as they send it, so a dispatch only records
 * itself there.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

public final class w {

    private static final w instance = new w();

    private int periodSeconds = 1800;

    private w() {
    }

    public static w a() {
        return instance;
    }

    /** Sets the dispatch period in seconds. */
    public synchronized void a(int seconds) {
        // The stub only stores the period for the log, while the library reschedules its
        // dispatching by it.
        periodSeconds = seconds;
    }

    /** Dispatches now. */
    public synchronized void c() {
        Log.i(bi.TAG, "dispatch (period " + periodSeconds + " s)");
    }
}
