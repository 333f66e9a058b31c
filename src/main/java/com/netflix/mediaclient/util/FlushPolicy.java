package com.netflix.mediaclient.util;

import app.trigger.EventSource;
import app.trigger.Trigger;
import com.netflix.cl.EventSender;
import com.netflix.cl.Logger;
import com.netflix.cl.model.event.Event;
import java.util.List;
import kotlin.Unit;

/**
 * When the logger's recorded events are flushed: its value is the number of events recorded and not
 * yet flushed, its event the latest of them, and meeting one of its conditions flushes them.
 */
public abstract class FlushPolicy extends Trigger implements EventSource {
    public abstract void flushLogs(boolean force);

    @Override
    public int getValue() {
        return Logger.INSTANCE.getEvents().size();
    }

    @Override
    public Event getEvent() {
        List<Object> events = Logger.INSTANCE.getEvents();
        Object last = events.isEmpty() ? null : events.get(events.size() - 1);
        return last instanceof Event ? (Event) last : null;
    }

    @Override
    public void setTriggered(boolean value) {
        this.triggered.set(value);
        if (value) {
            flushLogs(false);
            // Flushed: the policy starts over for the events recorded next
            this.startTime = games.sdk.Clocks.instance.nowMillis();
            this.triggered.set(false);
        }
    }

    /** Starts the policy for the logger's events, which go to the sender: each logged event checks it. */
    public void attach(EventSender sender) {
        Logger.setEventSender(sender);
        start();
        Logger.addEventListener(event -> {
            tryTrigger();
            return Unit.INSTANCE;
        });
    }
}
