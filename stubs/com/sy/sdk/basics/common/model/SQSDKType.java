// Replacement for the publisher SDK's type (not served anywhere): called members only.
package com.sy.sdk.basics.common.model;

public enum SQSDKType {
    CHINA(1);

    private final int value;

    SQSDKType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
