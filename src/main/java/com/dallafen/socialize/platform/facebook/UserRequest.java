/*
 * Fetches the current user's profile asynchronously from the Graph API /me endpoint using the
 * current access token; pass a GetUserCallback to receive a parsed User.
 */
package com.dallafen.socialize.platform.facebook;

import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;

public class UserRequest {

    private static final String ME_ENDPOINT = "/me";

    public static void makeUserRequest(GraphRequest.Callback callback) {
        Bundle params = new Bundle();
        // These fields match the keys that GetUserCallback reads.
        params.putString("fields", "picture,name,id,email,permissions");
        new GraphRequest(
                AccessToken.getCurrentAccessToken(),
                ME_ENDPOINT,
                params,
                HttpMethod.GET,
                callback
        ).executeAsync();
    }
}
