package app.trigger;

import android.os.SystemClock;

import app.condition.Condition;

import com.netflix.mediaclient.Log;

/**
 * A condition that is satisfied if a specified timeout has elapsed since the
 * start of the trigger. The condition is checked using the trigger's start time
 * and the current elapsed real-time clock time.
 */
public class ElapsedTimeCondition implements Condition {
    static String elapsedPrefix;
    static String expiredSuffix;
    static String withinSuffix;

    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        expiredSuffix = StringDecoder.decode("");
        withinSuffix = StringDecoder.decode("");
        elapsedPrefix = StringDecoder.decode("");
    }
    static {
        initStrings(false);
    }
    private final long timeoutMs;
    final Trigger trigger;

    public ElapsedTimeCondition(Trigger trigger, long timeoutMs) {
        this.trigger = trigger;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public boolean check(int processStateGetter, long delayCallback) {
        long nowTime = SystemClock.elapsedRealtime() - delayCallback;
        if (nowTime > this.timeoutMs) {
            Log.debug(this.trigger.tag, new StringBuilder(elapsedPrefix).append(nowTime).append(expiredSuffix).append(this.timeoutMs).toString());
            return true;
        }
        Log.debug(this.trigger.tag, new StringBuilder(elapsedPrefix).append(nowTime).append(withinSuffix).append(this.timeoutMs).toString());
        return false;
    }
}
