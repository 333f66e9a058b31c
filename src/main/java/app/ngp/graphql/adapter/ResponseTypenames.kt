package app.ngp.graphql.adapter

/**
 * Tells whether a response object's __typename is the type of an inline fragment, whose name the
 * data classes keep in their "on..." property names with uneven case and underscores.
 */
object ResponseTypenames {
  fun matches(typename: String?, fragmentType: String): Boolean =
      typename != null && normalize(typename) == normalize(fragmentType)

  private fun normalize(name: String): String = name.replace("_", "").lowercase()
}
