// Stand-in for the client-event-logging library: a span of time that the logger opens and closes.
package com.netflix.cl.model.event.session;

public class Session {
}
