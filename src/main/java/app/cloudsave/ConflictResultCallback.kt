package app.cloudsave

/**
 * Single-method callback that receives the finished ConflictResult.
 */
interface ConflictResultCallback {
  fun onResult(result: ConflictResult)

  /** The same result under the name the operation manager delivers it by. */
  fun onConflictOperationResult(result: ConflictResult) = onResult(result)
}
