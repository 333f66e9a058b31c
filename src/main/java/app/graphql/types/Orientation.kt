package app.graphql.types

/** The schema's screen orientations that a section element gives settings for. */
enum class Orientation {
  PORTRAIT,
  LANDSCAPE,
}
