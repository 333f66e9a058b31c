/*
 * Holds one non-null ngpToken string read from a response.
 */
package app.ngp.graphql

data class NgpLimits(
    val ngpToken: kotlin.String,
) {
  override fun toString(): String = "OnNGPLimits(ngpToken=$ngpToken)"
}
