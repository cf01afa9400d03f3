/*
 * Like AnalyticsPrefListener without the AnalyticsTracker opt-out: clearing the box logs the
 * disable event and calls w.a().c(), setting it logs the enable event, and true keeps the change.
 */
package com.valmetec.store;

import android.preference.Preference;

final class AnalyticsPrefListenerLegacy implements Preference.OnPreferenceChangeListener {

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean disable = !((Boolean) newValue);
        if (disable) {
            AnalyticsSettings.trackEvent("Analytics", "Disabled in Prefs");
            com.google.analytics.tracking.android.w.a().c();
        }

        AnalyticsNoop s = AnalyticsNoopHolder.INSTANCE;
        if (!disable) {
            AnalyticsSettings.trackEvent("Analytics", "Enabled in Prefs");
        }

        return true;
    }
}
