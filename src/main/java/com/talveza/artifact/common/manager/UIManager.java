/*
 * Starts activities, copying an optional map of values into the Intent extras with a typed
 * putExtra call for each entry.
 */
package com.talveza.artifact.common.manager;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.Map;

/**
 * Opens screens.
 */
public class UIManager {

    public static void switcher(Context context, Class<?> cls) {
        // A null map means the Intent gets no extras.
        switcher(context, null, cls);
    }

    /**
     * Opens cls with each map entry as an extra of the value's own type (String, int, long, float,
     * double, boolean, else Serializable).
     */
    public static void switcher(Context context, Map<String, Object> map, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (map != null) {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // The primitive wrappers are all Serializable, so they must be tested before the
                // Serializable branch; otherwise an Integer would be stored as a Serializable
                // extra and getIntExtra would not find it.
                if (value instanceof String) {
                    intent.putExtra(key, (String) value);
                } else if (value instanceof Integer) {
                    intent.putExtra(key, (int) (Integer) value);
                } else if (value instanceof Long) {
                    intent.putExtra(key, (long) (Long) value);
                } else if (value instanceof Float) {
                    intent.putExtra(key, (float) (Float) value);
                } else if (value instanceof Double) {
                    intent.putExtra(key, (double) (Double) value);
                } else if (value instanceof Boolean) {
                    intent.putExtra(key, (boolean) (Boolean) value);
                } else if (value instanceof Serializable) {
                    intent.putExtra(key, (Serializable) value);
                } else if (value == null) {
                    intent.putExtra(key, (String) null);
                }
            }
        }
        context.startActivity(intent);
    }
}
