// Stand-in for the game engine's activity: the host's activity class; adjustValue decodes nothing and returns its argument.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
    public static String adjustValue(String value) {
        return value;
    }
}
