/*
 * Carries an optional limits-exceeded reason and an optional localized string, and toString prints
 * both under the name OnNGPLimitsExceededError.
 */
package app.ngp.graphql

import app.graphql.types.NgpLimitsExceededReason

data class NgpLimitsExceededError(val reason: NgpLimitsExceededReason?, val localizedString: LocalizedString3?) {

    override fun toString(): String {
        return "OnNGPLimitsExceededError(reason=$reason, localizedString=$localizedString)"
    }
}
