package games.sdk;

import android.os.SystemClock;

/** The SDK's time source: wall-clock milliseconds and time since boot. */
public final class AnimationSpecs {
    public static final AnimationSpecs INSTANCE = new AnimationSpecs();
    public static final AnimationSpecs clock = INSTANCE;

    private AnimationSpecs() {}

    public static long now() {
        return System.currentTimeMillis();
    }

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
