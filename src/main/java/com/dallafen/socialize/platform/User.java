package com.dallafen.socialize.platform;

import android.net.Uri;

/**
 * A signed-in third-party user as the platforms report it. Any field may be null except where a
 * platform always sets it; accessToken is the token or server auth code the platform gave.
 */
public class User {

    private final Uri icon;
    private final String name;
    private final String id;
    private final String email;
    private final String scopeId;
    private final String accessToken;

    public User(Uri icon, String name, String id, String email, String scopeId, String accessToken) {
        this.icon = icon;
        this.name = name;
        this.id = id;
        this.email = email;
        this.scopeId = scopeId;
        this.accessToken = accessToken;
    }

    public Uri getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getScopeId() {
        return scopeId;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
