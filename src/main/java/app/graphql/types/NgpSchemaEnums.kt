package app.graphql.types

import com.apollographql.apollo3.api.EnumType

// Schema enums of the ngp operations: each holds the values that callers name and UNKNOWN__, which every lookup falls back to.

enum class TokenScope(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
}

enum class EnumTypeValues(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("EnumTypeValues", emptyList())
  }
}

enum class EnumTypeMode(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("EnumTypeMode", emptyList())
  }
}

enum class SSOLoginFailureCause(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
}

enum class AccessAction(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
}

enum class NgpLimitsExceededReason(val rawValue: String) {
  ONLINE_SLOTS_EXCEEDED("ONLINE_SLOTS_EXCEEDED"),
  TOKENS_EXCEEDED("TOKENS_EXCEEDED"),
  NO_SLOTS_AVAILABLE("NO_SLOTS_AVAILABLE"),
  UNKNOWN__("UNKNOWN__");
}

enum class FailureReason(val rawValue: String) {
  DENIED("DENIED"),
  FAILED("FAILED"),
  UNAVAILABLE("UNAVAILABLE"),
  UNKNOWN__("UNKNOWN__");
}

enum class RecommendationReason(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
}

enum class ProfileIconSize(val rawValue: String) {
  SQUARE_320("SQUARE_320"),
  UNKNOWN__("UNKNOWN__");
}

enum class NgpLeaderboardType(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
}

enum class NgpPostLoginNavigation(val rawValue: String) {
  OFFLINE_MENU("OFFLINE_MENU"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("NgpPostLoginNavigation", listOf("OFFLINE_MENU"))
  }
}

enum class LeaderboardSummary(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
}

enum class ErrorCode(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("ErrorCode", emptyList())
  }
}
