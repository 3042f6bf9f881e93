// Stand-in for Google Play Games services (play-services-games, not served): no Games service runs here.
// The signed-in player is only the one a test sets with setSignedInPlayer; otherwise no player is signed in.
package com.google.android.gms.games;

import android.app.Activity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Games {
    private static Player signedInPlayer;

    private Games() {
    }

    /** For tests only: the player the Games service reports as signed in (null: none). */
    public static synchronized void setSignedInPlayer(Player player) {
        signedInPlayer = player;
    }

    static synchronized Player signedInPlayer() {
        return signedInPlayer;
    }

    public static GamesClient getGamesClient(Activity activity, GoogleSignInAccount account) {
        return new GamesClient();
    }

    public static PlayersClient getPlayersClient(Activity activity, GoogleSignInAccount account) {
        return new PlayersClient();
    }
}
