/*
 * An immutable pair of the values fit derives, passed once per answer to OnNotchCallBack, with a
 * toString for logging.
 */
package com.lanreza.common.notchlib.args;

/**
 * Whether the screen has a notch, and its height in pixels.
 */
public class NotchProperty {
    /**
     * True whenever the insets carry any cutout, even one whose safe insets are all 0, so it can
     * be true with height 0.
     */
    private final boolean notchEnable;
    /**
     * From P the largest safe inset of the cutout; below P the status bar height; 0 when there is
     * no notch.
     */
    private final int notchHeight;

    public NotchProperty(boolean notchEnable, int notchHeight) {
        this.notchEnable = notchEnable;
        this.notchHeight = notchHeight;
    }

    public boolean isNotchEnable() {
        return notchEnable;
    }

    public int getNotchHeight() {
        return notchHeight;
    }

    @Override
    public String toString() {
        return "NotchProperty{notchEnable=" + notchEnable + ", notchHeight=" + notchHeight + "}";
    }
}
