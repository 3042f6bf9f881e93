// Stand-in for Firebase Performance's OkHttp network wrapper (firebase-perf is not on the class path):
// no trace is recorded, the call is handed on unchanged.
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
