package textfield

/** The state of a validated text field: cleared, or failed with the message to show. */
sealed class ValidationState(val message: String)

class ValidationCleared(message: String) : ValidationState(message)

class ValidationFailed(message: String) : ValidationState(message)
