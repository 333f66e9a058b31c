/*
 * Sets up a flush policy and a shared string decoder for the logging classes. The constructor
 * registers three conditions on the policy, and flushLogs flushes the shared Logger. xorWithKey is
 * the helper every initStrings method in these classes uses to fill its static text fields.
 */
package app.diagnostics;

import com.netflix.cl.Logger;
import com.netflix.mediaclient.util.FlushPolicy;

import app.trigger.CountCondition;
import app.trigger.ElapsedTimeCondition;
import app.trigger.EventPresenceCondition;
import app.trigger.StringDecoder;

public class LoggerConfig extends FlushPolicy {
    public static char[] xorKey;

    public LoggerConfig() {
        // The three conditions are built with 30, with 60000 ms and with a StringDecoder, and each
        // is given this policy.
        this.addCondition(new CountCondition(this, 30));
        this.addCondition(new ElapsedTimeCondition(this, 60000L));
        StringDecoder decoder = new StringDecoder();
        this.addCondition(new EventPresenceCondition(this, decoder));
    }

    @Override
    public void flushLogs(boolean force) {
        Logger.INSTANCE.flush();
    }

    /**
     * Builds a 32767-entry key table once, on first call, then XORs each input char with the table
     * entry at the same index. Inputs must be at most 32767 chars long, and an empty input gives
     * an empty string.
     */
    public static String xorWithKey(final String input) {
        // The key table is generated once on first use
        if(LoggerConfig.xorKey == null) {
            LoggerConfig.xorKey = new char[32767];
            int state = 3;
            for (int i = 0; i < LoggerConfig.xorKey.length; i++) {
                state = (state + (state ^ i) + 30) % 63;
                LoggerConfig.xorKey[i] = (char) state;
            }
        }
        char[] result = new char[input.length()];
        char[] chars = input.toCharArray();
        for (int i = 0; i < input.length(); i++) {
            // result starts zero-filled, so += stores the XOR value unchanged.
            result[i] += chars[i] ^ LoggerConfig.xorKey[i];
        }
        return new String(result);
    }
}
