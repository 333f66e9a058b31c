/*
 * Holds an optional EnumTypeMode reason, and toString prints it under the name
 * OnSSOTokenNotRenewed.
 */
package app.ngp.graphql

import app.graphql.types.EnumTypeMode

data class SsoTokenNotRenewed(val reason: EnumTypeMode?) {

    override fun toString(): String {
        return "OnSSOTokenNotRenewed(reason=$reason)"
    }
}
