/*
 * Sets up the action bar that every screen shares: list navigation whose entries come from a
 * SectionListAdapter, and a common menu with About and Settings. configureNavigationMode sets the
 * mode and preselects the screen's own entry. setupActionBar attaches the adapter and a listener
 * that launches the chosen section by its class name and title. Both find the screen's entry by
 * its simple class name, but configureNavigationMode looks in list_activities and the listener
 * uses the adapter's ownPosition, so the two agree only when the adapter was built from that
 * array.
 */
package com.valmetec.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;

/**
 * Sets up the action bar that every screen shares: the list of sections and the common menu.
 */
final class ActionBarHelper {

    /**
     * The app lists its sections in the bar, so every screen uses list navigation.
     */
    static int getDefaultNavigationMode(Context context) {
        return ActionBar.NAVIGATION_MODE_LIST;
    }

    /**
     * Choosing another section opens its screen. Choosing the screen's own entry does nothing.
     */
    static void setupActionBar(final ActionBar actionBar, boolean showTitle, final SectionListAdapter items) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
        actionBar.setListNavigationCallbacks(items, new ActionBar.OnNavigationListener() {
            @Override
            public boolean onNavigationItemSelected(int position, long itemId) {
                // ownPosition is -1 when this screen is not in the list, so every position differs
                // from it and every selection, including the first one the bar reports, launches a
                // screen.
                if (position != items.ownPosition) {
                    ActivityLauncher.launchActivityByName((Activity) items.context, items.classNames[position],
                            items.titles[position]);
                    // When this screen shows again its own entry is the selected one, so any
                    // other entry can be chosen.
                    actionBar.setSelectedNavigationItem(items.ownPosition);
                }

                // Returning true marks the selection as handled whether or not a screen was
                // launched.
                return true;
            }
        });
    }

    /**
     * The own entry is selected before the list is first shown, so the first selection the bar
     * reports is that entry.
     */
    static void configureNavigationMode(Activity activity, ActionBar actionBar, int mode) {
        applyNavigationMode(actionBar, mode);
        String[] classNames = activity.getResources().getStringArray(R.array.list_activities);
        // indexOf gives -1 when the simple class name is not in list_activities, and that value is
        // passed to setSelectedNavigationItem unchanged.
        actionBar.setSelectedNavigationItem(Arrays.asList(classNames).indexOf(activity.getClass().getSimpleName()));
    }

    static void applyNavigationMode(ActionBar actionBar, int mode) {
        actionBar.setNavigationMode(mode);
    }

    static void inflateCommonMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.common_menu, menu);
    }

    /**
     * Returns false for an item that is not in the common menu.
     */
    static boolean handleMenuItem(Activity activity, MenuItem item) {
        // The ids come from common_menu, which inflateCommonMenu adds to each screen's menu, so a
        // false result leaves the item to the calling screen.
        switch (item.getItemId()) {
            case R.id.about:
                // Dialog 0 is the About dialog, which each screen builds with AboutDialogs.
                activity.showDialog(0);
                return true;
            case R.id.settings:
                ActivityLauncher.launchIntent(activity, new Intent(activity, SettingsActivity.class));
                return true;
            default:
                return false;
        }
    }
}
