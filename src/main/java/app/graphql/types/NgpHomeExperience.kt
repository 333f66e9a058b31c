package app.graphql.types

/** Which discovery screen the settings ask for after a sign-in (read by name as a discovery choice). */
enum class NgpHomeExperience(val rawValue: String) {
  PROFILE_GATE("PROFILE_GATE"),
  HOME("HOME"),
  NONE("NONE"),
  UNKNOWN__("UNKNOWN__");
}
