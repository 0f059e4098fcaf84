// Stand-in for the game engine's activity (com.unity3d.player), which is not rebuilt here: a plain
// Activity, so that the bridge's lifecycle overrides reach Activity's own.
package com.unity3d.player;

import android.app.Activity;

/**
 * An empty Activity in this stub, unlike Unity's, which creates the player view, shows it and
 * forwards lifecycle events to it.
 */
public class UnityPlayerActivity extends Activity {
}
