/*
 * Carries a nullable localized text value; toString leaves out the numeric suffix.
 */
package app.ngp.graphql

data class LocalizedString2(
  /**
   * The localized string.
   */
  val `value`: String?,
) {
  override fun toString(): String = "LocalizedString(value=$value)"
}
