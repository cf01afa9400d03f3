package com.valmetec.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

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
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(screen.getMainLooper()).idle();

        System.out.println("Launcher: " + launcher.getName());
        System.out.println("Title: " + screen.getTitle());
        WebView webView = (WebView) screen.findViewById(R.id.webView1);
        System.out.println("Loaded URL: " + shadowOf(webView).getLastLoadedUrl());

        Spinner sections = find(screen.getWindow().getDecorView(), Spinner.class);
        SpinnerAdapter adapter = sections.getAdapter();
        System.out.println("Sections (selected: " + sections.getSelectedItemPosition() + "):");
        for (int i = 0; i < adapter.getCount(); i++) {
            System.out.println("  " + adapter.getItem(i));
        }

        System.out.println("Menu:");
        android.view.Menu options = shadowOf(screen).getOptionsMenu();
        for (int i = 0; options != null && i < options.size(); i++) {
            System.out.println("  " + options.getItem(i).getTitle());
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
