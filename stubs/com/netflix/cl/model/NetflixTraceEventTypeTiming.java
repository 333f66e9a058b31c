// Stand-in for the client-event-logging library: the type of a timing trace event.
package com.netflix.cl.model;

public enum NetflixTraceEventTypeTiming {
    timing
}
