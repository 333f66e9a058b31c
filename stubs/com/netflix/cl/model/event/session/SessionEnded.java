// Stand-in for the client-event-logging library: the event that closes a session.
package com.netflix.cl.model.event.session;

public class SessionEnded {
    public final long sessionId;

    public SessionEnded(long sessionId) {
        this.sessionId = sessionId;
    }
}
