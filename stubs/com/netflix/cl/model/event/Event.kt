// Stand-in for the client event logging library's base of all events.
package com.netflix.cl.model.event

import com.netflix.cl.model.JsonSerializer

interface Event : JsonSerializer
