/*
 * Holds a single required message string and gives it value semantics. Equality and hash come from
 * the message alone, so two errors with the same text are equal.
 */
package app.ngp.graphql

class SuggestHandleThrottledError(
    val message: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SuggestHandleThrottledError) {
            return false
        }
        if (!message.equals(other.message)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "OnNGPPlayer_SuggestHandleThottledError(message=$message)"
    }
}
