// Stand-in for the Analysys analytics SDK (not served; its service cannot run here). The SDK is never
// initialised by the app, so there is no session: it does nothing and keeps no state.
package com.analysys.utils;

import android.content.Context;

public final class InternalAgent {
    private InternalAgent() {
    }

    /** No analytics session here: always null. */
    public static String getSessionId(Context context) {
        return null;
    }
}
