package app.checks

/** Rejects writes that an adapter does not support. */
object UnsupportedOperation {
  fun reject(value: Any?): Nothing =
    throw UnsupportedOperationException("Writing ${value?.javaClass?.name} is not supported")
}
