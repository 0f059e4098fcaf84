// Replacement for the publisher SDK's helpers (not served anywhere): called members only.
package com.sy.sdk.basics;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class SQSDKUtils {
    /**
     * The bundle's entries as JSON object text; "{}" for null.
     */
    public static String bundleToJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                try {
                    json.put(key, JSONObject.wrap(bundle.get(key)));
                } catch (JSONException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        return json.toString();
    }

    public static String generateFailJson(int errorCode, String errorMsg) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", errorCode);
        bundle.putString("message", errorMsg);
        return bundleToJson(bundle);
    }
}
