// Stand-in for the client-event-logging library: the type of a data-access trace event.
package com.netflix.cl.model;

public enum NetflixTraceEventTypeDataAccess {
    dataAccess
}
