// Stand-in for the client event logging library's profile session.
package com.netflix.cl.model.event.session

data class ProfileGuid(val profileGuid: String?)
