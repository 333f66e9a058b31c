/*
 * Exposes the ObjectType held by AchievementStateSchema, read from that holder on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderI {
    val objectType: ObjectType
        get() = AchievementStateSchema.type
}
