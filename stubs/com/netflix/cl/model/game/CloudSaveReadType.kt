// Stand-in for the client event logging library's cloud-save read kinds.
package com.netflix.cl.model.game

enum class CloudSaveReadType { readId, getIds }
