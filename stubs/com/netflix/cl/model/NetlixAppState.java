// Stand-in for the client-event-logging library: whether the app was in the foreground.
package com.netflix.cl.model;

public enum NetlixAppState {
    foreground, background
}
