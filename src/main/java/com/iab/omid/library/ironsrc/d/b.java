/*
 * Holds a static helper that compares two JSON objects by content, recursing into nested objects.
 */
package com.iab.omid.library.ironsrc.d;

import java.util.Iterator;

import org.json.JSONObject;

/** JSON helpers. */
public final class b {
    private b() {
    }

    /** True when both hold the same keys and values, whatever their order; false against none. */
    public static boolean b(JSONObject first, JSONObject second) {
        // Equal lengths plus a match for every key of first means the key sets are the same; for
        // example {"x":1} against {"x":1,"y":2} returns false here.
        if (first == null || second == null || first.length() != second.length()) {
            return false;
        }
        for (Iterator<String> keys = first.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = first.opt(key);
            Object other = second.opt(key);
            // A missing key gives a null other and fails. A nested object must meet an object and
            // match recursively. Other values are compared by their string form, so 1 and "1"
            // count as equal.
            boolean same = value instanceof JSONObject
                    ? other instanceof JSONObject && b((JSONObject) value, (JSONObject) other)
                    : other != null && String.valueOf(value).equals(String.valueOf(other));
            if (!same) {
                return false;
            }
        }
        return true;
    }
}
