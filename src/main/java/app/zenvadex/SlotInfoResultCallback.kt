package app.zenvadex

/**
 * Single-method callback that receives the finished SlotInfoResult.
 */
interface SlotInfoResultCallback {
  fun onResult(result: SlotInfoResult)
}
