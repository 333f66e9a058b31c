package app.graphql.types

import com.apollographql.apollo3.api.CustomScalarType

// Custom scalars; none has an adapter of its own, so each maps to kotlin.Any.

object CustomScalarTypeConstants {
  val type: CustomScalarType = CustomScalarType("CustomScalarTypeConstants", "kotlin.Any")
}

object CustomScalarTypeRef {
  val type: CustomScalarType = CustomScalarType("CustomScalarTypeRef", "kotlin.Any")
}

object DateScalarType {
  val type: CustomScalarType = CustomScalarType("Date", "kotlin.Any")
}

object LocaleManager {
  val type: CustomScalarType = CustomScalarType("Locale", "kotlin.Any")
}

object TypeC2 {
  val type: CustomScalarType = CustomScalarType("TypeC2", "kotlin.Any")
}
