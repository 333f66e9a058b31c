package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

// The schema's object types that the access check's answer can take (read by their typename).

/** The access granted. */
object ObjectTypeRefAlpha {
    val type: ObjectType = ObjectType.Builder(name = "NGPAccess").build()

    fun type(): ObjectType = type
}

/** The access denied. */
object ObjectTypeRefBeta {
    val type: ObjectType = ObjectType.Builder(name = "NGPAccessDeniedError").build()

    fun type(): ObjectType = type
}

/** The play limits, with their NGP token. */
object ObjectTypeRefGamma {
    val type: ObjectType = ObjectType.Builder(name = "NGPLimits").build()

    fun type(): ObjectType = type
}

/** The play limits exceeded. */
object ObjectTypeRefPhi {
    val type: ObjectType = ObjectType.Builder(name = "NGPLimitsExceededError").build()

    fun type(): ObjectType = type
}
