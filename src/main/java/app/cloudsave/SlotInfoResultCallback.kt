package app.cloudsave

/**
 * Single-method callback that receives the finished SlotInfoResult.
 */
interface SlotInfoResultCallback {
  fun onResult(result: SlotInfoResult)

  /** The same result under the name the operation manager delivers it by. */
  fun onSlotInfoResult(result: SlotInfoResult) = onResult(result)
}
