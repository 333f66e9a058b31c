// Stand-in for the client-event-logging library: how a traced operation ended.
package com.netflix.cl.model;

public enum NetflixTraceStatus {
    success
}
