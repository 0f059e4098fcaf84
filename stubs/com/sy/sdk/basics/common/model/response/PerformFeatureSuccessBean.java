// Replacement for the publisher SDK's model (not served anywhere): called members only.
package com.sy.sdk.basics.common.model.response;

import android.os.Bundle;

import com.sy.sdk.basics.SQSDKUtils;

/**
 * A feature that ran, with the params it got. toString() gives the fields as JSON text.
 */
public class PerformFeatureSuccessBean {
    private final String params;

    public PerformFeatureSuccessBean(String params) {
        this.params = params;
    }

    @Override
    public String toString() {
        Bundle bundle = new Bundle();
        bundle.putString("params", params);
        return SQSDKUtils.bundleToJson(bundle);
    }
}
