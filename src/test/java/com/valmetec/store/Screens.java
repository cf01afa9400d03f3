/*
 * Gives the screen tests one way to reach the app's activities under Robolectric. all() reads the
 * activity names from the list_activities array and turns them into classes. menu() builds the
 * options menu the way a window would, and select() hands one of its items back to the activity.
 * sectionList() digs the spinner out of the decor view, and idle() runs the main thread's queue.
 * Nothing is kept between calls, so each helper acts only on the activity it is given.
 */
package com.valmetec.store;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Spinner;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the screens as the section list names them, the options menu as the
 * window builds it, and the section list in the action bar.
 */
final class Screens {

    private Screens() {
    }

    static List<Class<? extends Activity>> all() throws ClassNotFoundException {
        List<Class<? extends Activity>> screens = new ArrayList<Class<? extends Activity>>();
        for (String name : RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.list_activities)) {
            // The array holds simple class names that are resolved inside this package. A name
            // with no class behind it throws ClassNotFoundException, and a class that is not an
            // Activity makes asSubclass throw ClassCastException.
            screens.add(Class.forName("com.valmetec.store." + name).asSubclass(Activity.class));
        }
        return screens;
    }

    /** Builds the options menu through the panel callback that the window calls. */
    static Menu menu(Activity screen) {
        Menu menu = new RoboMenu(screen);
        // Prepare runs after create, as on a device, so work the activity does in its prepare step
        // sees a menu that is already filled. The null view is the panel view, which the options
        // panel does not need here.
        screen.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        screen.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu;
    }

    static boolean select(Activity screen, Menu menu, int itemId) {
        // Returns whatever the activity's handler returns, which is true when the item was
        // consumed. findItem gives null for an id the menu lacks.
        return screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(itemId));
    }

    /** The action bar's list of sections. */
    static Spinner sectionList(Activity screen) {
        return find(screen.getWindow().getDecorView());
    }

    /**
     * Searches depth first in child order and returns the first Spinner it finds. It gives null
     * when the tree holds none, so sectionList can return null.
     */
    private static Spinner find(View view) {
        if (view instanceof Spinner) {
            return (Spinner) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Spinner found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs what the main thread has queued, layout passes included. */
    static void idle() {
        // Moves the main looper's clock forward 100 ms and runs every task due by then. Tasks
        // posted with a longer delay stay queued.
        shadowOf(RuntimeEnvironment.getApplication().getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
