// Stand-in for the client-event-logging library: told when the logger starts or ends a session.
package com.netflix.cl.util;

import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.SessionEnded;

public interface SessionListener {
    void onStartSession(Session session);

    void onEndSession(Session session, SessionEnded sessionEnded);
}
