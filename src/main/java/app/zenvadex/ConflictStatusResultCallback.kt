package app.zenvadex

/**
 * Single-method callback that receives the finished ConflictStatusResult.
 */
interface ConflictStatusResultCallback {

  fun onResult(result: ConflictStatusResult)
}
