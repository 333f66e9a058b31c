package com.netflix.mediaclient.util;

import app.trigger.Trigger;
import com.netflix.cl.Logger;

/**
 * When the logger's recorded events are flushed: its value is the number of events recorded and not
 * yet flushed, and meeting one of its conditions flushes them.
 */
public abstract class FlushPolicy extends Trigger {
    public abstract void flushLogs(boolean force);

    @Override
    public int getValue() {
        return Logger.INSTANCE.getEvents().size();
    }

    @Override
    public void setTriggered(boolean value) {
        this.triggered.set(value);
        if (value) {
            flushLogs(false);
        }
    }
}
