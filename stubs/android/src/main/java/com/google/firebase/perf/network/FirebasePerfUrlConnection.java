// Stand-in for Firebase Performance's URLConnection network wrapper (firebase-perf is not on the class
// path): no trace is recorded, the connection is handed back unchanged.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
