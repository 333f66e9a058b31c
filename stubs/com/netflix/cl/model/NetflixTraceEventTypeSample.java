// Stand-in for the client-event-logging library: the type of a sample trace event.
package com.netflix.cl.model;

public enum NetflixTraceEventTypeSample {
    sample
}
