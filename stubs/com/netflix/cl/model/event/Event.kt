// Stand-in for the client event logging library's base of all events.
package com.netflix.cl.model.event

interface Event
