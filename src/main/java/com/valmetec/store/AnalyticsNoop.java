package com.valmetec.store;

/**
 * Holds no state. The byte constructor lets AnalyticsNoopHolder reach the private one.
 */
public final class AnalyticsNoop {

    private AnalyticsNoop() {
        // Does nothing
    }

    AnalyticsNoop(byte unused) {
        this();
    }
}
