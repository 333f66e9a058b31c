// Stand-in for the client-event-logging library: receives each envelope of recorded events to send.
package com.netflix.cl;

import com.netflix.cl.model.envelope.LoggingEnvelope;

public interface EventSender {
    void sendEnvelope(LoggingEnvelope envelope);
}
