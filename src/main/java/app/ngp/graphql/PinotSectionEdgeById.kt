/*
 * Pairs the response __typename with a required PinotSectionEdge fragment. Both fields are
 * non-null, and a change to either one changes equality.
 */
package app.ngp.graphql

import app.ngp.graphql.fragment.PinotSectionEdge

public class PinotSectionEdgeById(
  public val __typename: String,
  public val pinotSectionEdge: PinotSectionEdge,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotSectionEdgeById) return false

    if (__typename != other.__typename) return false
    if (pinotSectionEdge != other.pinotSectionEdge) return false

    return true
  }

  /**
   * Computes 31·hash(__typename) + hash(pinotSectionEdge), with overflow wrapping in Int.
   */
  public override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (pinotSectionEdge.hashCode())
    return result
  }

  public override fun toString(): String =
      "PinotSectionEdgeById(__typename=${ __typename }, pinotSectionEdge=${ pinotSectionEdge })"
}
