// Stand-in for the client-event-logging library: the category of a trace event.
package com.netflix.cl.model;

public enum NetflixTraceCategory {
    device
}
