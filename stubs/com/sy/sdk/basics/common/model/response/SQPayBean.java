// Replacement for the publisher SDK's model (not served anywhere): called members only.
package com.sy.sdk.basics.common.model.response;

import android.os.Bundle;

import com.sy.sdk.basics.SQSDKUtils;

/**
 * A paid order. toString() gives the fields as JSON text.
 */
public class SQPayBean {
    private final String orderId;

    public SQPayBean(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public String toString() {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        return SQSDKUtils.bundleToJson(bundle);
    }
}
