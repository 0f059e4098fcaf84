// Replacement for the publisher SDK's interface (not served anywhere): called members only.
package com.sy.sdk.basics.common;

public interface ISDKConfig {
    /**
     * One of the SQSDKType values.
     */
    int getSDKType();
}
