package app.cloudsave

/**
 * Base class for cloud save results, holding the status and an optional error description.
 */
abstract class BaseResult(val status: OperationStatus, val errorDescription: String?)
