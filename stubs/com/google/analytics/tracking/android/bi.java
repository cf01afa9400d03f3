/*
 * Stand-in for the Google Analytics v3 library, which no registry serves: a tracker. Its hits go
 * to the log under the tag GAv3, where a run can see them.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class bi {

    static final String TAG = "GAv3";

    private final ap analytics;
    private final Map<String, String> fields = new HashMap<String, String>();

    bi(ap analytics) {
        this.analytics = analytics;
    }

    /** Sets a field that every later hit of this tracker carries. */
    public synchronized void a(String key, String value) {
        fields.put(key, value);
    }

    /** Sends a hit with this tracker's fields. It is dropped while the app is opted out. */
    public synchronized void a(Map<String, String> hit) {
        if (analytics.c()) {
            return;
        }
        Map<String, String> sent = new TreeMap<String, String>(fields);
        sent.putAll(hit);
        // Here hits only reach the log, while the library's tracker queues them for sending to
        // Google Analytics.
        Log.i(TAG, "hit " + sent);
    }
}
