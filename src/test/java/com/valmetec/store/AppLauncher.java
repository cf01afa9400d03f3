/*
 * Reads the launcher activity from the package manager's launch intent, starts it with that
 * intent, and prints its title, the URL its webView1 last loaded, the section spinner items with
 * the selected index, and every menu title. It asserts nothing, so it passes unless one of these
 * steps throws.
 */
package com.valmetec.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, with Robolectric as its host, and prints what the launcher
 * screen shows. Not named like a test, so `mvn test` leaves it out: run it with
 * `mvn -q test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Null when no launcher activity is declared, which makes the next line throw
        // NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        Screens.idle();

        System.out.println("Launcher: " + launcher.getName());
        System.out.println("Title: " + screen.getTitle());
        WebView webView = (WebView) screen.findViewById(R.id.webView1);
        // The shadow reports the last URL handed to the WebView, not a page that finished loading.
        System.out.println("Loaded URL: " + shadowOf(webView).getLastLoadedUrl());

        Spinner sections = Screens.sectionList(screen);
        SpinnerAdapter adapter = sections.getAdapter();
        System.out.println("Sections (selected: " + sections.getSelectedItemPosition() + "):");
        for (int i = 0; i < adapter.getCount(); i++) {
            System.out.println("  " + adapter.getItem(i));
        }

        System.out.println("Menu:");
        Menu menu = Screens.menu(screen);
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("  " + menu.getItem(i).getTitle());
        }
    }
}
