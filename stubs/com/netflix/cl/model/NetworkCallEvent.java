// Stand-in for the client-event-logging library: a network call that a data access depended on.
package com.netflix.cl.model;

public interface NetworkCallEvent extends JsonSerializer {
}
