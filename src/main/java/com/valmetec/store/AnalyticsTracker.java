/*
 * Owns one tracker for the app: startTracking creates and configures it once, and setScreenName,
 * sendEvent and sendSessionStart send through it. Until startTracking has run with enabled true
 * and a non-null context, defaultTracker stays null and every send is skipped. setScreenName and
 * sendSessionStart also return early while suspended.
 */
package com.valmetec.store;

import android.content.Context;

/**
 * A singleton reached through getInstance, which AnalyticsTrackerHolder creates. As set here,
 * enabled is false and suspended is true.
 */
public final class AnalyticsTracker {

    private static boolean enabled = false;
    private static boolean suspended = true;

    private Context appContext;
    private com.google.analytics.tracking.android.ap analytics;
    private com.google.analytics.tracking.android.bi defaultTracker;

    AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return AnalyticsTrackerHolder.INSTANCE;
    }

    public static boolean isDryRun() {
        return suspended;
    }

    public final void startTracking(Context context) {
        // Taken before any assignment, so the setup below runs on the call that first sets
        // appContext and defaultTracker, and later calls skip it.
        boolean firstStart = (appContext == null);

        if (context != null) {
            if (enabled) {
                // Keeping the application context avoids holding on to an activity passed in.
                appContext = context.getApplicationContext();
                analytics = com.google.analytics.tracking.android.ap.a(context);

                defaultTracker = analytics.a("UA-00000000-0");
                defaultTracker.a("&aip", "1");

                defaultTracker.a("&av", "4.5.1");
            }
        }

        if (firstStart && defaultTracker != null) {
            boolean optOut = com.google.analytics.tracking.android.ap.a(appContext).c();
            // Writes the negation of c() into enable_analytics, so the stored preference follows
            // it.
            AnalyticsSettings.setAnalyticsEnabled(appContext, !optOut);

            com.google.analytics.tracking.android.w.a().a(300);

            // The current default handler is captured and handed to t before t replaces it as the
            // default for all threads.
            Thread.UncaughtExceptionHandler prevHandler = Thread.getDefaultUncaughtExceptionHandler();

            com.google.analytics.tracking.android.t handler = new com.google.analytics.tracking.android.t(
                    defaultTracker, com.google.analytics.tracking.android.w.a(), prevHandler, appContext);
            Thread.setDefaultUncaughtExceptionHandler(handler);

        }
    }

    public final void setScreenName(String screenName) {
        if (suspended) {
            return;
        }

        if (defaultTracker != null && enabled) {
            defaultTracker.a("&cd", screenName);
            defaultTracker.a(com.google.analytics.tracking.android.av.b().a());
        }
    }

    public final void sendEvent(String category, String action, String label, Long value) {
        if (defaultTracker != null && enabled) {
            if (label == null) {
                // A null label becomes the package name; a null value is passed on unchanged.
                label = "com.valmetec.store";
            }

            defaultTracker.a(com.google.analytics.tracking.android.av.a(category, action, label, value).a());
        }
    }

    public final void setOptOut(boolean optOut) {
        if (analytics != null) {
            analytics.b(optOut);
        }
    }

    public final void sendSessionStart() {
        if (suspended) {
            return;
        }

        // Send an empty event
        sendEvent("", "", "", 0L);
    }
}
