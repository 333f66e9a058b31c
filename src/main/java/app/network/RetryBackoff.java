/*
 * Gives retry delays that grow by multiplier up to maxDelay, with random jitter around the current
 * step, until windowMs has passed since the last reset. reset puts current back to initialDelay
 * and restarts the clock, and each nextDelay returns one jittered delay and then advances current.
 * decode also supplies the log strings of CookieUtils.
 */
package app.network;

import com.netflix.mediaclient.Log;

public final class RetryBackoff {
    public int current;
    public final int initialDelay;
    public double jitterFactor;
    public double multiplier;
    public long lastTimestamp;
    public int maxDelay;
    public int windowMs;
    public static char[] keyTable;

    /**
     * The field defaults are overwritten at once. A jitterFactor outside (0, 1] becomes 0, which
     * turns jitter off; 1.5 gives 0. reset starts the window at construction.
     */
    public RetryBackoff(int initialDelay, double jitterFactor, double multiplier, int maxDelay, int windowMs) {
        this.jitterFactor = 0.5d;
        this.multiplier = 1.5d;
        this.maxDelay = 60000;
        this.windowMs = 120000;
        this.initialDelay = initialDelay;
        if (jitterFactor > 1.0d || jitterFactor <= 0.0d) {
            this.jitterFactor = 0.0d;
        } else {
            this.jitterFactor = jitterFactor;
        }
        this.multiplier = multiplier;
        this.maxDelay = maxDelay;
        this.windowMs = windowMs;
        reset();
    }

    /**
     * nanoTime is monotonic, so wall-clock changes do not move the window; dividing by 1000000
     * gives milliseconds, and the bound is inclusive.
     */
    public final boolean isWithinWindow() {
        long elapsedMs = (System.nanoTime() - lastTimestamp) / 1000000;
        boolean inWindow = elapsedMs <= windowMs;
        StringBuilder sb = new StringBuilder(availabilityLogPrefix);
        sb.append(inWindow);
        Log.log(logTag, sb.toString());
        return inWindow;
    }

    /**
     * Returns -1 once the window has passed; otherwise a delay in milliseconds.
     */
    public final long nextDelay() {
        int delay;
        if (!isWithinWindow()) {
            return -1;
        }
        double jitter = jitterFactor;
        double rand = Math.random();
        int current = this.current;
        if (jitter <= 0.0d) {
            delay = current;
        } else {
            // With current 1000 and jitter 0.5, lower is 500 and the cast gives 500 to 1500.
            double lower = current - (current * jitter);
            delay = (int) ((current + (current * jitter) - lower + 1.0d) * rand + lower);
        }
        // Comparing against maxDelay / multiplier avoids an int overflow in the product. With
        // 60000 and 1.5, current 40000 goes to 60000, and 20000 goes to 30000.
        if (((double) current) >= ((double) maxDelay) / multiplier) {
            this.current = maxDelay;
        } else {
            this.current = (int) (multiplier * ((double) current));
        }
        int nextCurrent = this.current;

        // Both logs use whole seconds, because integer division drops the remainder.
        StringBuilder sb = new StringBuilder(delayLogPrefix);
        sb.append(nextCurrent / 1000);
        Log.log(logTag, sb.toString());
        StringBuilder sb2 = new StringBuilder(intervalLogPrefix);
        sb2.append(delay / 1000);
        Log.log(logTag, sb2.toString());
        return delay;
    }

    // Decodes a string by XOR with a generated key table.
    public static String decode(String str) {
        // The key table is built on the first call and reused afterwards.
        if (keyTable == null) {
            keyTable = new char[32767];
            int seed = 3;
            for (int i = 0; i < keyTable.length; i++) {
                seed = (seed + (seed ^ i) + 65) % 63;
                keyTable[i] = (char) seed;
            }
        }
        // Each char is XORed with the table entry at its index, so the output is deterministic and
        // a second decode gives back the input.
        char[] out = new char[str.length()];
        char[] in = str.toCharArray();
        for (int i = 0; i < str.length(); i++) {
            out[i] += (char) (in[i] ^ keyTable[i]);
        }
        return new String(out);
    }

    /**
     * Called by the constructor, and again to start a new series of delays and a new window.
     */
    public final void reset() {
        current = initialDelay;
        lastTimestamp = System.nanoTime();
    }

    static {
        // Runs at class load, so the log strings are set before any method logs.
        initStrings(false);
    }

    public static void initStrings(boolean initial) {
        if (initial) {
            initStrings(false);
        }
        logTag = decode("");
        intervalLogPrefix = decode("");
        availabilityLogPrefix = decode("");
        delayLogPrefix = decode("");
    }

    static String logTag;
    static String intervalLogPrefix;
    static String availabilityLogPrefix;
    static String delayLogPrefix;
}
