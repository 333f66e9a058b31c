package app.graphql.types

import com.apollographql.apollo3.api.EnumType

// Schema enums: no caller names a value, so each holds only UNKNOWN__, which every lookup falls back to.

enum class Alert(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
}

enum class EnumB0(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
}

enum class EnumCm(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
}

enum class EnumDh(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("EnumDh", emptyList())
  }
}

enum class EnumDu(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
}

enum class EnumRefA(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
}

enum class EnumRefB(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
}

enum class NgpLeaderboardFields(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
}

enum class RankEnum(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
}

enum class RawValueEnum(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
}

enum class RawValueEnum2(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("RawValueEnum2", emptyList())
  }
}

enum class RawValueEnum3(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("RawValueEnum3", emptyList())
  }
}

enum class ScalingStrategy(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");
}

enum class SortOrderEnum(val rawValue: String) {
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("SortOrderEnum", emptyList())
  }
}
