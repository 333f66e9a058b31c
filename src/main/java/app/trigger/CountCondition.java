/*
 * A condition that passes when the owning trigger's current getValue() count reaches a fixed
 * threshold. It logs the comparison under the trigger's tag either way. Both arguments of check
 * are ignored, and the count is read from the trigger instead.
 */
package app.trigger;

import app.condition.Condition;

import com.netflix.mediaclient.Log;

/**
 * Represents a condition that checks if a trigger's value reaches a threshold
 * count.
 */
public class CountCondition implements Condition {
    static String reachedPrefix;
    static String reachedSuffix;
    static String belowPrefix;
    static String belowSuffix;


    public static void initStrings(boolean reinit) {
        if (reinit) {
            initStrings(false);
        }
        reachedPrefix = StringDecoder.decode("");
        reachedSuffix = StringDecoder.decode("");
        belowPrefix = StringDecoder.decode("");
        belowSuffix = StringDecoder.decode("");
    }
    static {
        initStrings(false);

    }
    /**
     * Supplies both the count and the log tag, so it must be non-null when check runs.
     */
    final Trigger trigger;
    private final int threshold;

    public CountCondition(Trigger trigger, int threshold) {
        this.trigger = trigger;
        this.threshold = threshold;
    }

    @Override
    public boolean check(int decoderFunc, long obfuscationTag) {
        int count = this.trigger.getValue();
        // The boundary counts as reached. With threshold 3, a count of 3 returns true and a count
        // of 2 returns false.
        if (count >= this.threshold) {
            Log.debug(this.trigger.tag, new StringBuilder(reachedPrefix).append(count).append(reachedSuffix).append(this.threshold).toString());
            return true;
        }
        Log.debug(this.trigger.tag, new StringBuilder(belowPrefix).append(count).append(belowSuffix).append(this.threshold).toString());
        return false;
    }
}
