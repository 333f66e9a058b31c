/*
 * Holds one country's code, with an optional name and phone code prefix.
 */
package app.ngp.graphql

data class Country(
  val phoneCodePrefix: String?,
  val code: String,
  val name: Name?
)
