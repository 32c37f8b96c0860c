// Stand-in for the Firebase Cloud Messaging client (com.google.firebase:firebase-messaging), which
// only works with the Firebase cloud, unreachable here.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * A message as the cloud delivers it: the data pairs plus the "google."-prefixed keys that carry
 * its priorities ("high" or "normal").
 */
public final class RemoteMessage {
    public static final int PRIORITY_UNKNOWN = 0;
    public static final int PRIORITY_HIGH = 1;
    public static final int PRIORITY_NORMAL = 2;

    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            String value = bundle.getString(key);
            if (value != null && !key.startsWith("google.")) {
                data.put(key, value);
            }
        }
        return data;
    }

    public int getPriority() {
        String priority = bundle.getString("google.delivered_priority");
        return toPriority(priority != null ? priority : bundle.getString("google.priority"));
    }

    public int getOriginalPriority() {
        String priority = bundle.getString("google.original_priority");
        return toPriority(priority != null ? priority : bundle.getString("google.priority"));
    }

    private static int toPriority(String priority) {
        if ("high".equals(priority)) {
            return PRIORITY_HIGH;
        }
        if ("normal".equals(priority)) {
            return PRIORITY_NORMAL;
        }
        return PRIORITY_UNKNOWN;
    }
}
