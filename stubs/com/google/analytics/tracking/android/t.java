/*
 * Stand-in for the Google Analytics v3 library, which no registry serves: an uncaught-exception
 * handler that reports the crash before the previous handler sees it.
 */
package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class t implements Thread.UncaughtExceptionHandler {

    private final bi tracker;
    private final w dispatcher;
    private final Thread.UncaughtExceptionHandler previous;

    /**
     * The context goes unused in this stub, while the library's reporter uses it to describe the
     * exception.
     */
    public t(bi tracker, w dispatcher, Thread.UncaughtExceptionHandler previous, Context context) {
        this.tracker = tracker;
        this.dispatcher = dispatcher;
        this.previous = previous;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Map<String, String> hit = new HashMap<String, String>();
        hit.put("&t", "exception");
        hit.put("&exd", error.toString());
        hit.put("&exf", "1");
        tracker.a(hit);
        dispatcher.c();
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
