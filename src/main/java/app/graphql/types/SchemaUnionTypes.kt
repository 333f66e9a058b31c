package app.graphql.types

import com.apollographql.apollo3.api.UnionType

// Schema union types; their member types are not named by any caller.

object BundleUnionType {
  val type: UnionType = UnionType("BundleUnionType")
}

object DealUnionType {
  val type: UnionType = UnionType("DealUnionType")
}

object MixUnionType {
  val type: UnionType = UnionType("MixUnionType")
}

object RenewSsoToken {
  val type: UnionType = UnionType("RenewSsoToken")
}

object SetUnionType {
  val type: UnionType = UnionType("SetUnionType")
}

object TypeC6 {
  val type: UnionType = UnionType("TypeC6")
}

object TypeCq {
  val type: UnionType = UnionType("TypeCq")
}

object TypeDd {
  val type: UnionType = UnionType("TypeDd")
}

object UnionTypeConstants {
  val type: UnionType = UnionType("UnionTypeConstants")
}

object UnionTypeConstants2 {
  val type: UnionType = UnionType("UnionTypeConstants2")
}

object UnionTypeConstants3 {
  val type: UnionType = UnionType("UnionTypeConstants3")
}

object UnionTypeConstants4 {
  val type: UnionType = UnionType("UnionTypeConstants4")
}

object UnionTypeConstants5 {
  val type: UnionType = UnionType("UnionTypeConstants5")
}

object UnionTypeRefAlpha {
  val type: UnionType = UnionType("UnionTypeRefAlpha")
}

object UnionTypeRefBeta {
  val type: UnionType = UnionType("UnionTypeRefBeta")
}

object UnionTypeRefGamma {
  val type: UnionType = UnionType("UnionTypeRefGamma")
}

object UnionTypeSchemaD {
  val type: UnionType = UnionType("UnionTypeSchemaD")
}

object SlotConflictError {
  val type: UnionType = UnionType("NGPProgress_SlotConflictError")
}
