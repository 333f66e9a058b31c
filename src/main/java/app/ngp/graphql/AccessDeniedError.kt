/*
 * Holds an access-denied result: the denied action and an optional localized message. Equality,
 * hashing and the printed text are all built from both fields.
 */
package app.ngp.graphql

import app.graphql.types.AccessAction

class AccessDeniedError(
    val action: AccessAction,
    val localizedString: LocalizedString4?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AccessDeniedError) {
            return false
        }
        if (!action.equals(other.action)) {
            return false
        }
        if (localizedString != other.localizedString) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        // A null message adds 0, so if action hashes to 2 the result is 2 * 31 + 0 = 62.
        result = result * 31 + if (localizedString != null) localizedString.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "OnNGPAccessDeniedError(action=$action, localizedString=$localizedString)"
    }
}
