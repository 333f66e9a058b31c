/*
 * Holds the optional handle from the set-handle success case.
 */
package app.ngp.graphql

data class OnUpiSetHandleSuccess(
    val handle: Handle?
) {
    override fun toString(): String = "OnUPISetHandleSuccess(handle=$handle)"
}
