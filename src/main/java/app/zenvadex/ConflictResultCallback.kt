package app.zenvadex

/**
 * Single-method callback that receives the finished ConflictResult.
 */
interface ConflictResultCallback {
  fun onResult(result: ConflictResult)
}
