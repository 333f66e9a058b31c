// Stand-in for the client event logging library's cloud-save write event.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.game.CloudSaveRequestStatus
import com.netflix.cl.model.game.CloudSaveWriteType

data class CloudSaveWriteRequest(
    val name: String?,
    val dataLenChars: Double?,
    val respCode: String?,
    val dataLenBytes: Double?,
    val source: CloudSaveRequestStatus?,
    val type: CloudSaveWriteType?,
    val id: String?,
    val sessionId: Any?,
)
