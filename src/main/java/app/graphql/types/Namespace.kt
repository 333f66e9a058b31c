package app.graphql.types

/** The feature an entitlement of the SDK settings is for. */
enum class Namespace(val rawValue: String) {
  SOCIAL("SOCIAL"),
  UNKNOWN__("UNKNOWN__");
}
