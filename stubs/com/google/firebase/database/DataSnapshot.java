/* Stand-in for the Firebase Realtime Database client, which is not served here: it reads the database tree from a JSON file (system property firebase.database.file, default stubs/firebase/database.json) and answers on the main thread. */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value == JSONObject.NULL ? null : value;
    }

    public DataSnapshot child(String path) {
        Object at = value;
        String last = key;
        for (String part : path.split("/")) {
            at = at instanceof JSONObject ? ((JSONObject) at).opt(part) : null;
            last = part;
        }
        return new DataSnapshot(last, at);
    }

    /** Children in Firebase's key order: integer keys first, by value, then the others by text. */
    public Iterable<DataSnapshot> getChildren() {
        List<String> keys = new ArrayList<>();
        if (value instanceof JSONObject) {
            Iterator<String> names = ((JSONObject) value).keys();
            while (names.hasNext()) {
                keys.add(names.next());
            }
        }
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                Long x = asInteger(a);
                Long y = asInteger(b);
                if (x != null && y != null) {
                    return x.compareTo(y);
                }
                if (x != null || y != null) {
                    return x != null ? -1 : 1;
                }
                return a.compareTo(b);
            }
        });
        List<DataSnapshot> children = new ArrayList<>();
        for (String name : keys) {
            children.add(new DataSnapshot(name, ((JSONObject) value).opt(name)));
        }
        return children;
    }

    private static Long asInteger(String text) {
        try {
            long number = Long.parseLong(text);
            return number >= Integer.MIN_VALUE && number <= Integer.MAX_VALUE ? number : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A value of another type than the one asked for fails, as in the real client. */
    public <T> T getValue(Class<T> valueType) {
        if (value != null && !valueType.isInstance(value)) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + valueType.getSimpleName());
        }
        return valueType.cast(value);
    }
}
