// Stand-in for Firebase Cloud Messaging's token source (a push service that needs Google's servers):
// it has no token unless a test sets one.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private static volatile String token;

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** Only a test's own call gives the device a token. */
    public static void setToken(String value) {
        token = value;
    }

    public Task<String> getToken() {
        String t = token;
        return t == null ? Tasks.forException(new java.io.IOException("SERVICE_NOT_AVAILABLE")) : Tasks.forResult(t);
    }
}
