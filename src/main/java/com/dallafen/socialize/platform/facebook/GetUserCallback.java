/*
 * Turns a Graph API response into a User and hands it to the subclass's onCompleted(User).
 * Subclasses implement only that abstract method, since the GraphRequest.Callback override does
 * the parsing. Any parse failure reaches the subclass as a null user.
 */
package com.dallafen.socialize.platform.facebook;

import android.net.Uri;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.dallafen.socialize.platform.User;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GetUserCallback implements GraphRequest.Callback {
    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract void onCompleted(User user);

    /**
     * A response without a JSON body passes a null user to onCompleted(User). Malformed JSON
     * passes a null user.
     */
    @Override
    public void onCompleted(GraphResponse response) {
        User user = null;
        try {
            JSONObject object = response.getJSONObject();
            if (object != null) user = jsonToUser(object);
        } catch (JSONException e) {

        }
        onCompleted(user);
    }

    private User jsonToUser(JSONObject object) throws JSONException {
        // A missing picture, name, id or permissions key throws JSONException, which leaves the
        // user null; only email is optional.
        Uri icon = Uri.parse(object.getJSONObject("picture").getJSONObject("data").getString("url"));
        String nickname = object.getString("name");
        String id = object.getString("id");
        String email = null;
        if (object.has("email")) {
            email = object.getString("email");
        }
        StringBuilder builder = new StringBuilder();
        JSONArray jsonArray = object.getJSONObject("permissions").getJSONArray("data");
        builder.append("Permissions:\n");
        // Each permission entry becomes one line under the "Permissions:" header; for example,
        // {"permission":"email","status":"granted"} gives "email: granted".
        for (int i = 0; i < jsonArray.length(); i++) {
            builder.append(jsonArray.getJSONObject(i).get("permission"))
                    .append(": ").append(jsonArray.getJSONObject(i).get("status")).append("\n");
        }
        String scopeId = builder.toString();
        // The permissions text is passed in the scopeId slot of User.
        return new User(icon, nickname, id, email, scopeId, "");
    }
}
