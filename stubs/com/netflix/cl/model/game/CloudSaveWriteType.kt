// Stand-in for the client event logging library's cloud-save write kinds.
package com.netflix.cl.model.game

enum class CloudSaveWriteType { saveSlot, deleteSlot, resolveSlotLocal, resolveSlotRemote }
