/*
 * An empty hook run before each activity start; it adds no work.
 */
package com.valmetec.store;

/**
 * ActivityLauncher calls this before every start. This app has no start-up work for it.
 */
final class LaunchHooks {

    static void beforeActivityStart() {
        // Does nothing
    }
}
