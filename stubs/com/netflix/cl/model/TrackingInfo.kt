// Stand-in for the client event logging library: where a logged item came from, written into the event.
package com.netflix.cl.model

interface TrackingInfo : JsonSerializer
