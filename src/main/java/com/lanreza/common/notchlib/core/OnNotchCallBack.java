/*
 * Receives each NotchProperty that fit produces, on the UI thread, possibly several times.
 */
package com.lanreza.common.notchlib.core;

import com.lanreza.common.notchlib.args.NotchProperty;

public interface OnNotchCallBack {
    void onNotchReady(NotchProperty notchProperty);
}
