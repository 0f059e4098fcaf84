/*
 * Method marker kept at runtime, so reflection can read it; it tags the activity's request entry
 * points.
 */
package com.sy.sdk.unity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface UnityCallNative {
}
