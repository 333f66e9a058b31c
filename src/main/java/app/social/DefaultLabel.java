/*
 * Provides one shared BaseLogger subclass instance, built with a string obtained from
 * UnityPlayerActivity.adjustValue.
 */
package app.social;

import com.unity3d.player.UnityPlayerActivity;

import logging.BaseLogger;

public final class DefaultLabel extends BaseLogger {
    public static final DefaultLabel INSTANCE = new DefaultLabel();

    public DefaultLabel() {
        super(UnityPlayerActivity.adjustValue(""));
    }
}
