package app.graphql.types

/**
 * Why the platform refused an identity, as the schema names it.
 */
public enum class Reason(
  public val rawValue: String,
) {
  InternalError("InternalError"),
  InvalidCipherText("InvalidCipherText"),
  ExpiredIdentity("ExpiredIdentity"),
  PermanentIdentityFailure("PermanentIdentityFailure"),
  MalformedClientRequest("MalformedClientRequest"),
  UserPrivilegesFailure("UserPrivilegesFailure"),
  UserNotPlayableNow("UserNotPlayableNow"),
  AssertionError("AssertionError"),
  UnknownDeviceForUser("UnknownDeviceForUser"),
  UNKNOWN__("UNKNOWN__"),
}
