/*
 * Holds the instance getInstance returns, created when this class loads.
 */
package com.valmetec.store;

final class AnalyticsTrackerHolder {
    public static final AnalyticsTracker INSTANCE = new AnalyticsTracker();
}
