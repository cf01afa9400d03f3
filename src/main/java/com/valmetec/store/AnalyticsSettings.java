/*
 * Sends analytics calls to up to three backends, each gated by a static flag: the object p.a
 * returns, AnalyticsTracker, and AnalyticsNoop. As set here only analyticsEnabled is on, and this
 * class never changes any of the three flags. setAppContext must run before trackScreen or
 * trackEvent can reach the first backend. The user's choice is stored in the default
 * SharedPreferences under enable_analytics.
 */
package com.valmetec.store;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

public final class AnalyticsSettings {

    private static boolean analyticsEnabled = true;
    private static boolean trackerEnabled = false;
    private static boolean secondaryEnabled = false;
    /**
     * While null, trackScreen and trackEvent skip the first backend; trackActivityStop and
     * trackActivityScreen pass the activity instead.
     */
    private static Context appContext = null;

    static void trackActivityStop(Activity activity) {
        if (analyticsEnabled) {
            com.google.analytics.tracking.android.p.a((Context) activity).a();
        }

        if (trackerEnabled) {
            // AnalyticsTracker drops this session-start event while it is suspended.
            AnalyticsTracker.getInstance().sendSessionStart();
        }

        if (secondaryEnabled) {
            AnalyticsNoop s = AnalyticsNoopHolder.INSTANCE;
        }
    }

    static void trackActivityScreen(Activity activity, String screen) {
        if (analyticsEnabled) {
            com.google.analytics.tracking.android.p.a((Context) activity).a(activity);
        }

        if (trackerEnabled) {
            AnalyticsTracker.getInstance().setScreenName(screen);
        }

        if (secondaryEnabled) {
            AnalyticsNoop s = AnalyticsNoopHolder.INSTANCE;
        }
    }

    static void applyOptOut(Context context) {
        if (isAnalyticsActive()) {
            boolean optIn = readAnalyticsEnabled(context);
            // The stored opt-in is negated, so with nothing stored b receives false.
            com.google.analytics.tracking.android.ap.a(context).b(!optIn);
        }
    }

    static void setAnalyticsEnabled(Context context, boolean enabled) {
        if (context != null) {
            SharedPreferences analyticsSettings = PreferenceManager.getDefaultSharedPreferences(context);
            if (analyticsSettings != null) {
                SharedPreferences.Editor prefsEdit = analyticsSettings.edit();
                prefsEdit.putBoolean("enable_analytics", enabled);
                // commit writes synchronously and its result is ignored; a null context leaves the
                // stored value unchanged.
                prefsEdit.commit();
            }
        }
    }

    static void addAnalyticsPreference(SherlockPreferenceActivity prefsUi) {
        if (isAnalyticsActive()) {
            prefsUi.addPreferencesFromResource(R.xml.analytics_prefs);
            CheckBoxPreference prefOptIn = (CheckBoxPreference) prefsUi.findPreference("enable_analytics");
            if (prefOptIn != null) {
                SharedPreferences analyticsSettings = PreferenceManager.getDefaultSharedPreferences(prefsUi);
                if (analyticsSettings != null) {
                    // Each set call replaces the previous listener, so AnalyticsOptInListener
                    // stays only when trackerEnabled and secondaryEnabled are both off; otherwise
                    // AnalyticsPrefListener wins when trackerEnabled is on, else the legacy one.
                    prefOptIn.setOnPreferenceChangeListener(new AnalyticsOptInListener(prefsUi));
                    if (trackerEnabled) {
                        prefOptIn.setOnPreferenceChangeListener(new AnalyticsPrefListener());
                    } else if (secondaryEnabled) {
                        prefOptIn.setOnPreferenceChangeListener(new AnalyticsPrefListenerLegacy());
                    }
                }
            }
        }
    }

    static void trackScreen(String screenName) {
        if (analyticsEnabled && appContext != null) {
            com.google.analytics.tracking.android.bi tracker = com.google.analytics.tracking.android.p.a(appContext);
            tracker.a("&cd", screenName);
            tracker.a(com.google.analytics.tracking.android.av.b().a());
        }
    }

    static void trackEvent(String category, String action) {
        if (analyticsEnabled && appContext != null) {
            com.google.analytics.tracking.android.bi tracker = com.google.analytics.tracking.android.p.a(appContext);
            tracker.a(com.google.analytics.tracking.android.av.a(category, action, null, null).a());
        }

        if (trackerEnabled) {
            // The AnalyticsTracker copy is skipped while it is in dry run, that is while its
            // suspended flag is true.
            if (!AnalyticsTracker.isDryRun()) {
                AnalyticsTracker.getInstance().sendEvent(category, action, null, null);
            }
        }

        if (secondaryEnabled) {
            AnalyticsNoop s = AnalyticsNoopHolder.INSTANCE;
        }
    }

    static boolean isAnalyticsActive() {
        // True when any backend flag is on; the preference screen, the opt-out push and the dialog
        // notice refresh all check it.
        return analyticsEnabled || trackerEnabled || secondaryEnabled;
    }

    static void setAppContext(Context context) {
        appContext = context;

        if (analyticsEnabled) {
        }

        if (trackerEnabled) {
            // AnalyticsTracker keeps the application context of what it receives, not the context
            // itself.
            AnalyticsTracker.getInstance().startTracking(context);
        }

        if (secondaryEnabled) {
            AnalyticsNoop s = AnalyticsNoopHolder.INSTANCE;
        }
    }

    static boolean readAnalyticsEnabled(Context context) {
        boolean optIn = false;
        if (context != null) {
            SharedPreferences analyticsSettings = PreferenceManager.getDefaultSharedPreferences(context);
            if (analyticsSettings != null) {
                // Defaults to true when the key was never written, and a null context gives false;
                // a first launch with a valid context reads true.
                optIn = analyticsSettings.getBoolean("enable_analytics", true);
            }
        }

        return optIn;
    }
}
