/*
 * Carries the type name and an optional alert for an unavailable handle.
 */
package app.ngp.graphql

public data class OnUPIHandleUnavailableError(
    public val __typename: String,
    public val alert: AlertNode?,
)
