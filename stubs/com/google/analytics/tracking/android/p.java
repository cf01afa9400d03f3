/*
 * Stand-in for the Google Analytics v3 library, which no registry serves: the shared tracker that
 * follows the app's activities.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class p extends bi {

    private static p instance;

    private p(ap analytics) {
        super(analytics);
    }

    public static synchronized p a(Context context) {
        if (instance == null) {
            instance = new p(ap.a(context));
        }
        return instance;
    }

    /** An activity has started: sends a screen view named after it. */
    public void a(Activity activity) {
        Map<String, String> hit = av.b().a();
        hit.put("&cd", activity.getClass().getName());
        a(hit);
    }

    /** An activity has stopped: ends the session. */
    public void a() {
        Map<String, String> hit = new HashMap<String, String>();
        hit.put("&sc", "end");
        a(hit);
    }
}
