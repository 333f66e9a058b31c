package app.graphql.types

import com.apollographql.apollo3.api.InterfaceType

// Schema interface types.

object AppIconEntityInterface {
  val type: InterfaceType = InterfaceType.Builder("AppIconEntityInterface").build()
}

object InterfaceTypeConstants {
  val type: InterfaceType = InterfaceType.Builder("InterfaceTypeConstants").build()
}

object InterfaceTypeConstants2 {
  val type: InterfaceType = InterfaceType.Builder("InterfaceTypeConstants2").build()
}

object InterfaceTypeConstants3 {
  val type: InterfaceType = InterfaceType.Builder("InterfaceTypeConstants3").build()
}

object InterfaceTypeConstants4 {
  val type: InterfaceType = InterfaceType.Builder("InterfaceTypeConstants4").build()
}

object InterfaceTypeConstants5 {
  val type: InterfaceType = InterfaceType.Builder("InterfaceTypeConstants5").build()
}

object InterfaceTypeRefAlpha {
  val type: InterfaceType = InterfaceType.Builder("InterfaceTypeRefAlpha").build()
}

object InterfaceTypeRefBeta {
  val type: InterfaceType = InterfaceType.Builder("InterfaceTypeRefBeta").build()
}

object InterfaceTypeRefDelta {
  val type: InterfaceType = InterfaceType.Builder("InterfaceTypeRefDelta").build()
}

object InterfaceTypeRefEpsilon {
  val type: InterfaceType = InterfaceType.Builder("InterfaceTypeRefEpsilon").build()
}

object InterfaceTypeRefGamma {
  val type: InterfaceType = InterfaceType.Builder("InterfaceTypeRefGamma").build()
}

object ListingInterfaceType {
  val type: InterfaceType = InterfaceType.Builder("ListingInterfaceType").build()
}

object RosterInterfaceType {
  val type: InterfaceType = InterfaceType.Builder("RosterInterfaceType").build()
}

object ShelfInterfaceType {
  val type: InterfaceType = InterfaceType.Builder("ShelfInterfaceType").build()
}

object TypeBj {
  val type: InterfaceType = InterfaceType.Builder("TypeBj").build()
}

object TypeCv {
  val type: InterfaceType = InterfaceType.Builder("TypeCv").build()
}

object AppIconTreatmentInterface {
  val type: InterfaceType = InterfaceType.Builder("AppIconTreatmentInterface").build()
}

object IrmaSuggestionEntityInterface {
  val type: InterfaceType = InterfaceType.Builder("IrmaSuggestionEntityInterface").build()
}

object SlotLimitErrorInterface {
  val type: InterfaceType = InterfaceType.Builder("SlotLimitErrorInterface").build()
}
