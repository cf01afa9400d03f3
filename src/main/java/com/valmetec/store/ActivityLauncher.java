/*
 * Starts a screen for an Activity, either from a ready Intent or from a class name relative to the
 * app package, and runs LaunchHooks.beforeActivityStart before every startActivity call. A named
 * class that extends Activity is started with an explicit Intent; any other class is instantiated
 * and driven through its runIntent methods.
 */
package com.valmetec.store;

import android.app.Activity;
import android.content.Intent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ActivityLauncher {

    public static void launchIntent(Activity activity, Intent intent) {
        LaunchHooks.beforeActivityStart();
        activity.startActivity(intent);
    }

    public static void launchActivityByName(Activity activity, String className, String activityName) {
        final String packageName = activity.getPackageName();
        // className is relative to the app's package name. With package com.valmetec.store, "Foo"
        // loads com.valmetec.store.Foo.
        final String fullName = packageName + "." + className;
        try {
            Class<?> target = Class.forName(fullName);
            if (Activity.class.isAssignableFrom(target)) {
                Intent intent = new Intent(activity, target);
                // CLEAR_TOP finishes any activities above an existing instance of the target in
                // the task and brings that instance forward.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                LaunchHooks.beforeActivityStart();
                activity.startActivity(intent);
            } else {
                // Not an activity: call its runIntent method instead
                Object bodyInstance = target.newInstance();
                // Only methods declared on the class itself are searched, and every one named
                // runIntent is invoked; a screen is tracked only when an invoke returns normally.
                for (Method method : target.getDeclaredMethods()) {
                    if (method.getName().equals("runIntent")) {
                        try {
                            method.invoke(bodyInstance, activity);

                            AnalyticsSettings.trackScreen(activityName);
                        } catch (InvocationTargetException ie) {
                            // Can ignore
                        }
                    }
                }
            }
        } catch (ClassNotFoundException cnf) {
            String message = "Unknown class '" + fullName + "' for '" + activityName + "' activity.";
        } catch (InstantiationException ie) {
            // Can ignore
        } catch (IllegalAccessException ie) {
            // Can ignore
        }
    }
}
