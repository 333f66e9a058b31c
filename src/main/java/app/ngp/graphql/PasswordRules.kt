/*
 * Password constraints in which minimum length, maximum length and validation pattern may each be
 * null; toString labels them Password.
 */
package app.ngp.graphql

data class PasswordRules(
  val minLength: Int?,
  val maxLength: Int?,
  val validationPattern: String?
) {
  override fun toString(): String =
    "Password(minLength=$minLength, maxLength=$maxLength, validationPattern=$validationPattern)"
}
