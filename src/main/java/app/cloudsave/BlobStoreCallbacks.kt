package app.cloudsave

/** Hands a finished delete to the blob store's result mapping. */
class DeleteCallback(private val block: (ConflictResult) -> Unit) : ConflictResultCallback {
    override fun onResult(result: ConflictResult) = block(result)
}

/** Hands a finished write to the blob store's result mapping. */
class WriteCallback(private val block: (ConflictStatusResult) -> Unit) : ConflictStatusResultCallback {
    override fun onResult(result: ConflictStatusResult) = block(result)
}

/** Hands a finished read to the blob store's result mapping. */
class ReadCallback(private val block: (SlotInfoResult) -> Unit) : SlotInfoResultCallback {
    override fun onResult(result: SlotInfoResult) = block(result)
}

/** Hands a finished conflict resolution to the blob store's result mapping. */
class ResolveCallback(private val block: (StatusResult) -> Unit) : StatusResultCallback {
    override fun onResult(result: StatusResult) = block(result)
}

/** Hands a finished slot-id listing to the blob store's result mapping. */
class SlotIdsCallback(private val block: (SlotIdsResult) -> Unit) : SlotIdsResultCallback {
    override fun onResult(result: SlotIdsResult) = block(result)
}
