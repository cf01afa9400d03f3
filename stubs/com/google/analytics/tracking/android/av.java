/*
 * Stand-in for the Google Analytics v3 library, which no registry serves: builds the fields of a
 * hit.
 */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public final class av {

    private final Map<String, String> fields = new HashMap<String, String>();

    private av(String hitType) {
        fields.put("&t", hitType);
    }

    /** A screen view. */
    public static av b() {
        return new av("screenview");
    }

    /** An event. A null label or value is left out. */
    public static av a(String category, String action, String label, Long value) {
        av builder = new av("event");
        builder.fields.put("&ec", category);
        builder.fields.put("&ea", action);
        if (label != null) {
            builder.fields.put("&el", label);
        }
        if (value != null) {
            builder.fields.put("&ev", value.toString());
        }
        return builder;
    }

    /** The hit's fields. */
    public Map<String, String> a() {
        return new HashMap<String, String>(fields);
    }
}
