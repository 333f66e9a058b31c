package app.zenvadex

/**
 * Single-method callback that receives the finished StatusResult.
 */
interface StatusResultCallback {
  fun onResult(result: StatusResult)
}
