// Stand-in for the client event logging library's cloud-save read event.
package com.netflix.cl.model.event.discrete.game.mobile

import com.netflix.cl.model.game.CloudSaveReadType
import com.netflix.cl.model.game.CloudSaveRequestStatus

data class CloudSaveReadRequest(
    val name: String?,
    val dataLenChars: Double?,
    val respCode: String?,
    val dataLenBytes: Double?,
    val source: CloudSaveRequestStatus?,
    val type: CloudSaveReadType?,
    val id: String?,
    val sessionId: Any?,
)
