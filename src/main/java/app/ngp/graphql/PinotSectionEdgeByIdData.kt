/*
 * Query response with one nullable pinotSectionEdgeById, which may be null; equality and the hash
 * depend only on that field.
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Query

public class PinotSectionEdgeByIdData(
  public val pinotSectionEdgeById: PinotSectionEdgeById?,
) : Query.Data {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotSectionEdgeByIdData) return false

    if (pinotSectionEdgeById != other.pinotSectionEdgeById) return false

    return true
  }

  public override fun hashCode(): Int = pinotSectionEdgeById.hashCode()

  /**
   * Printed as Data, so it reads like the other response wrappers.
   */
  public override fun toString(): String =
      "Data(pinotSectionEdgeById=${ pinotSectionEdgeById })"
}
