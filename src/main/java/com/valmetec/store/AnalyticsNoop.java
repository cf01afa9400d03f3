package com.valmetec.store;

/**
 * Holds no state. AnalyticsNoopHolder keeps the one instance.
 */
public final class AnalyticsNoop {

    AnalyticsNoop() {
        // Does nothing
    }
}
