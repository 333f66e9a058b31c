/*
 * Holds optional length bounds and a validation pattern; any of them may be null.
 */
package app.ngp.graphql

public data class UserLoginId(
    public val minLength: Int?,
    public val maxLength: Int?,
    public val validationPattern: String?,
)
