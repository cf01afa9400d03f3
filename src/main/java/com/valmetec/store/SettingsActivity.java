/*
 * The preference screen opened by the common menu's Settings item; the analytics preference is
 * added after the base onCreate.
 */
package com.valmetec.store;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockPreferenceActivity;

/**
 * The settings screen, opened from the menu that every screen shares. It holds the analytics
 * opt-in.
 */
public class SettingsActivity extends SherlockPreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsSettings.addAnalyticsPreference(this);
    }
}
