/*
 * Checkbox listener that negates the new Boolean value into an opt-out flag, passes it to b on the
 * object ap.a returns for the stored activity, and accepts the change.
 */
package com.valmetec.store;

import android.preference.Preference;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

final class AnalyticsOptInListener implements Preference.OnPreferenceChangeListener {

    final SherlockPreferenceActivity activity;

    AnalyticsOptInListener(SherlockPreferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object value) {
        boolean optOut = !((Boolean) value);
        com.google.analytics.tracking.android.ap.a(activity).b(optOut);

        return true;
    }
}
