/*
 * Input value wrapping a single base field typed as a present Optional; toString prints it
 * labelled with the class name.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

data class PinotCapabilitiesZeroItemsSectionInput(
  val base: Optional.Present<*>
) {
  override fun toString(): String = buildString {
    append("PinotCapabilitiesZeroItemsSectionInput(")
    append("base=").append(base)
    append(')')
  }
}
