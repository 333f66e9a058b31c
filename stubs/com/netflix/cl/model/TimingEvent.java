// Stand-in for the client-event-logging library: a timing trace event.
package com.netflix.cl.model;

public class TimingEvent extends Data {
    public TimingEvent(TimingEventArgs args, long dur, NetflixTraceCategory cat, String name, TraceEventFormatTypeX ph, NetflixTraceEventTypeTiming type, long ts) {
        super(args, dur, cat, name, ph, type, ts);
    }
}
