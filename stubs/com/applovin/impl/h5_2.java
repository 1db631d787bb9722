// Stand-in (stubs/) for AppLovin's shrunk ad-data holder: the JSON an ad is built from.
package com.applovin.impl;

import org.json.JSONObject;

public class h5_2 {
    public final JSONObject json;

    public h5_2(JSONObject json) {
        this.json = json;
    }

    public JSONObject a(String key, JSONObject fallback) {
        JSONObject value = json.optJSONObject(key);
        return value != null ? value : fallback;
    }
}
