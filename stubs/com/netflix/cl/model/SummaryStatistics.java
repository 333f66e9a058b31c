// Stand-in for the client-event-logging library: summary statistics of sampled values, written into a trace.
package com.netflix.cl.model;

public interface SummaryStatistics extends JsonSerializer {
}
