package app.trigger;

import com.netflix.cl.model.event.Event;

/**
 * EventSource is an interface that defines the contract for a class that can
 * provide an event. It contains a single method getEvent() which returns that
 * event.
 */
public interface EventSource {

    /**
     * Returns the current event.
     *
     * @return the event, or {@code null} if there is none.
     */
    Event getEvent();
}
