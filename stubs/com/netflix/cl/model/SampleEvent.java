// Stand-in for the client-event-logging library: a sample trace event (a summary of sampled values).
package com.netflix.cl.model;

public class SampleEvent extends Data {
    public SampleEvent(SampleEventArgs args, long dur, NetflixTraceCategory cat, String name, TraceEventFormatTypeX ph, NetflixTraceEventTypeSample type, long ts) {
        super(args, dur, cat, name, ph, type, ts);
    }
}
