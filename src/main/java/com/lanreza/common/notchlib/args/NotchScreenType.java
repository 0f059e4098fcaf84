/*
 * Only FULL_SCREEN exists, and fit acts on nothing else.
 */
package com.lanreza.common.notchlib.args;

public enum NotchScreenType {
    FULL_SCREEN
}
