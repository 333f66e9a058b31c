package app.cloudsave

/**
 * Single-method callback that receives the finished SlotIdsResult.
 */
interface SlotIdsResultCallback {

  fun onResult(result: SlotIdsResult)

  /** The same result under the name the operation manager delivers it by. */
  fun onSlotIdsResult(result: SlotIdsResult) = onResult(result)
}
