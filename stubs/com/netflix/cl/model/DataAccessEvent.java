// Stand-in for the client-event-logging library: a data-access trace event.
package com.netflix.cl.model;

public class DataAccessEvent extends Data {
    public DataAccessEvent(DataAccessEventArgs args, long dur, NetflixTraceCategory cat, String name, TraceEventFormatTypeX ph, NetflixTraceEventTypeDataAccess type, long ts) {
        super(args, dur, cat, name, ph, type, ts);
    }
}
