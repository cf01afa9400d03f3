/*
 * Holds the one shared AnalyticsNoop, created when this class loads.
 */
package com.valmetec.store;

final class AnalyticsNoopHolder {
    public static final AnalyticsNoop INSTANCE = new AnalyticsNoop();
}
