/*
 * Exposes the ObjectType held by PinotGamesSdkMenuPageQueryCompanion, read from that holder on
 * each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderN {
    val objectType: ObjectType
        get() = PinotGamesSdkMenuPageQueryCompanion.type
}
