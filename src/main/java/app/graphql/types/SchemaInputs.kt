package app.graphql.types

// Input objects that no caller fills with fields of its own: each is sent as an empty object.

class BaseEntityTreatmentInput

class CapabilitiesByEntityTreatmentInput

/**
 * A string scalar that keeps the server's raw value, so it is written back unchanged.
 */
data class StringScalar(val rawValue: String) {
  companion object {
    fun fromRawValue(rawValue: String): StringScalar = StringScalar(rawValue)
  }
}
