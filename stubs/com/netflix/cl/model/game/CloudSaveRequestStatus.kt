// Stand-in for the client event logging library's request directions.
package com.netflix.cl.model.game

enum class CloudSaveRequestStatus { sent, received }
