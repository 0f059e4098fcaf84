// Replacement for the publisher SDK's model (not served anywhere): called members only.
package com.sy.sdk.basics.common.model.response;

import android.os.Bundle;

import com.sy.sdk.basics.SQSDKUtils;

/**
 * A signed-in account. toString() gives the fields as JSON text.
 */
public class SQLoginBean {
    private final String uid;
    private final String token;

    public SQLoginBean(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    @Override
    public String toString() {
        Bundle bundle = new Bundle();
        bundle.putString("uid", uid);
        bundle.putString("token", token);
        return SQSDKUtils.bundleToJson(bundle);
    }
}
