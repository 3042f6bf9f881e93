// Stand-in for the Analysys analytics SDK (not served; its service cannot run here). The SDK is never
// initialised by the app, so there is no distinct id: it does nothing and keeps no state.
package com.analysys;

import android.content.Context;

public final class AnalysysAgent {
    private AnalysysAgent() {
    }

    /** No analytics user here: always null. */
    public static String getDistinctId(Context context) {
        return null;
    }
}
