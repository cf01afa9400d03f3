/*
 * On the analytics checkbox, clearing the box logs the disable event and calls w.a().c() before
 * the AnalyticsTracker opt-out, and setting it logs the enable event after that call; returning
 * true keeps the change.
 */
package com.valmetec.store;

import android.preference.Preference;

final class AnalyticsPrefListener implements Preference.OnPreferenceChangeListener {

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean disable = !((Boolean) newValue);

        if (disable) {
            AnalyticsSettings.trackEvent("Analytics", "Disabled in Prefs");
            com.google.analytics.tracking.android.w.a().c();
        }

        AnalyticsTracker.getInstance().setOptOut(disable);

        if (!disable) {
            AnalyticsSettings.trackEvent("Analytics", "Enabled in Prefs");
        }

        return true;
    }
}
