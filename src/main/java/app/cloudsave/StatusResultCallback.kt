package app.cloudsave

/**
 * Single-method callback that receives the finished StatusResult.
 */
interface StatusResultCallback {
  fun onResult(result: StatusResult)

  /** The same result under the name the operation manager delivers it by. */
  fun onSlotIdOperationResult(result: StatusResult) = onResult(result)
}
