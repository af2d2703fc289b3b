/* Stand-in for the Firebase Realtime Database client, which is not served here: it reads the database tree from a JSON file (system property firebase.database.file, default stubs/firebase/database.json) and answers on the main thread. */
package com.google.firebase.database;

public class DatabaseError {
    DatabaseError() {
    }
}
