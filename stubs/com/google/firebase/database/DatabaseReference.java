/* Stand-in for the Firebase Realtime Database client, which is not served here: it reads the database tree from a JSON file (system property firebase.database.file, default stubs/firebase/database.json) and answers on the main thread. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final DatabaseReference parent;
    private final String key;

    DatabaseReference(FirebaseDatabase database, DatabaseReference parent, String key) {
        this.database = database;
        this.parent = parent;
        this.key = key;
    }

    public DatabaseReference child(String path) {
        DatabaseReference reference = this;
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                reference = new DatabaseReference(database, reference, part);
            }
        }
        return reference;
    }

    /** The value is read off the main thread and delivered on it, as the real client does. */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final DataSnapshot snapshot = new DataSnapshot(key, valueIn(database.readTree()));
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDataChange(snapshot);
                        }
                    });
                } catch (Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCancelled(new DatabaseError());
                        }
                    });
                }
            }
        }).start();
        return listener;
    }

    private Object valueIn(JSONObject root) {
        if (parent == null) {
            return root;
        }
        Object above = parent.valueIn(root);
        return above instanceof JSONObject ? ((JSONObject) above).opt(key) : null;
    }
}
