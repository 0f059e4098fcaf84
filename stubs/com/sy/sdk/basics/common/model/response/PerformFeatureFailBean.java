// Replacement for the publisher SDK's model (not served anywhere): called members only.
package com.sy.sdk.basics.common.model.response;

import android.os.Bundle;

import com.sy.sdk.basics.SQSDKUtils;

/**
 * A feature that failed, with the params it got. toString() gives the fields as JSON text.
 */
public class PerformFeatureFailBean {
    private final String params;
    private final int code;
    private final String message;

    public PerformFeatureFailBean(String params, int code, String message) {
        this.params = params;
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        Bundle bundle = new Bundle();
        bundle.putString("params", params);
        bundle.putInt("code", code);
        bundle.putString("message", message);
        return SQSDKUtils.bundleToJson(bundle);
    }
}
