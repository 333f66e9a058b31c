package app.cloudsave

/**
 * Single-method callback that receives the finished ConflictStatusResult.
 */
interface ConflictStatusResultCallback {

  fun onResult(result: ConflictStatusResult)

  /** The same result under the name the operation manager delivers it by. */
  fun onConflictStatusOperationResult(result: ConflictStatusResult) = onResult(result)
}
