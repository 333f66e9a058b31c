/*
 * Holds one required message string, and equals and hashCode depend on that message alone.
 * toString prints it under the OnNGPPlayer_HandleSuggestionsPoolExhaustedError label, not the
 * class name.
 */
package app.ngp.graphql

class SuggestionsPoolExhaustedError(
    val message: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SuggestionsPoolExhaustedError) {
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
        return "OnNGPPlayer_HandleSuggestionsPoolExhaustedError(message=$message)"
    }
}
