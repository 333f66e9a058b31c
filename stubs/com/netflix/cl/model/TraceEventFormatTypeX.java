// Stand-in for the client-event-logging library: the trace-event phase of a complete event.
package com.netflix.cl.model;

public enum TraceEventFormatTypeX {
    X
}
