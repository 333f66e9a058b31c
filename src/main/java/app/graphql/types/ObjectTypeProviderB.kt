/*
 * Exposes the ObjectType held by UnknownAchievementErrorSchema, read from that holder on each
 * access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderB {
    val objectType: ObjectType
        get() = UnknownAchievementErrorSchema.type
}
