/*
 * Result carrying only an operation status and an optional error description, both handed to
 * BaseResult.
 */
package app.cloudsave

class StatusResult(
  status: OperationStatus,
  errorDescription: String? = null) : BaseResult(status, errorDescription)
