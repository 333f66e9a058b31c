/*
 * Top-level query data holding an optional menu page. Two instances are equal when their pages are
 * equal, and a null page hashes to 0.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

public class PinotGamesSdkMenuQueryData(
  val pinotGamesSdkMenuPage: PinotGamesSdkMenuPage?,
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotGamesSdkMenuQueryData) return false
    if (pinotGamesSdkMenuPage != other.pinotGamesSdkMenuPage) return false

    return true
  }

  override fun hashCode(): Int = pinotGamesSdkMenuPage.hashCode()

  override fun toString(): String = "Data(pinotGamesSdkMenuPage=${pinotGamesSdkMenuPage})"
}
