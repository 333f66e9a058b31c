// Stand-in for the client event logging library's event for a user who signed out.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.event.Event

data class SignedOut(val reason: String?) : Event
