// Stand-in for the client event logging library's failed sign-in event.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.game.mobile.AuthType

data class SignedInFailedWithErrors(val errorDetails: ErrorDetails?, val authType: AuthType?)
