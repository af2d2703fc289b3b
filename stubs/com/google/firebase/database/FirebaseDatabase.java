/* Stand-in for the Firebase Realtime Database client, which is not served here: it reads the database tree from a JSON file (system property firebase.database.file, default stubs/firebase/database.json) and answers on the main thread. */
package com.google.firebase.database;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, null, null);
    }

    /** The whole tree, read anew for each request so that edits to the file show. */
    JSONObject readTree() throws IOException, JSONException {
        File file = new File(System.getProperty("firebase.database.file", "stubs/firebase/database.json"));
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
