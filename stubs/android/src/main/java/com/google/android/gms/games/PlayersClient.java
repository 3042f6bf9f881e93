// Stand-in for Google Play Games services (play-services-games, not served): no Games service runs here.
package com.google.android.gms.games;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PlayersClient {
    PlayersClient() {
    }

    /** The test's signed-in player, else fails with SIGN_IN_REQUIRED. */
    public Task<Player> getCurrentPlayer() {
        Player player = Games.signedInPlayer();
        if (player == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
        }
        return Tasks.forResult(player);
    }
}
