package app.zenvadex

/**
 * Single-method callback that receives the finished SlotIdsResult.
 */
interface SlotIdsResultCallback {

  fun onResult(result: SlotIdsResult)
}
