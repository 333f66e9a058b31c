package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

/** The result types of the access check, named by their GraphQL typenames; read as [type] or [type()]. */
object ObjectTypeRefAlpha {
  val type: ObjectType = ObjectType.Builder("NGPAccess").build()

  fun type(): ObjectType = type
}

object ObjectTypeRefBeta {
  val type: ObjectType = ObjectType.Builder("NGPAccessDeniedError").build()

  fun type(): ObjectType = type
}

object ObjectTypeRefGamma {
  val type: ObjectType = ObjectType.Builder("NGPLimits").build()

  fun type(): ObjectType = type
}

object ObjectTypeRefPhi {
  val type: ObjectType = ObjectType.Builder("NGPLimitsExceededError").build()

  fun type(): ObjectType = type
}
