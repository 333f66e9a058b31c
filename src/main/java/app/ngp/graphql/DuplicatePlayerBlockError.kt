package app.ngp.graphql

/**
 * The player is already blocked; description may be null.
 */
class DuplicatePlayerBlockError(
  val description: String?
)
