/*
 * A condition bound to an EventSource. Its check returns false whatever the source holds. It
 * writes a debug log only when the source has no current event.
 */
package app.trigger;

import app.condition.Condition;

import com.netflix.mediaclient.Log;

/**
 * Represents a condition that checks the presence of an event in the given {@link EventSource}.
 */
public final class EventPresenceCondition implements Condition {
    static String noEventMessage;

    static String logTag;

    public static void initStrings(boolean converted) {
        if (converted) {
            initStrings(false);
        }
        noEventMessage = StringDecoder.decode("");
        logTag = StringDecoder.decode("");
    }
    static {
        initStrings(false);

    }
    public final EventSource eventSource;
    public final Decoder decoder;

    public EventPresenceCondition(EventSource eventSource, StringDecoder decoder) {
        this.eventSource = eventSource;
        this.decoder = decoder;
    }

    @Override
    public final boolean check(int value, long time) {
        // Both arguments are ignored, and only the source's current event is consulted.
        if (eventSource.getEvent() == null) {
            Log.debug(logTag, noEventMessage);
            return false;
        }
        return false;
    }
}
