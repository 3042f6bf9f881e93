// Stand-in for Google Play Games services (play-services-games, not served): no Games service runs here.
package com.google.android.gms.games;

import android.view.View;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GamesClient {
    GamesClient() {
    }

    /** Games pop-ups are never shown here; the view is not used. */
    public Task<Void> setViewForPopups(View gamesContentView) {
        return Tasks.forResult(null);
    }
}
