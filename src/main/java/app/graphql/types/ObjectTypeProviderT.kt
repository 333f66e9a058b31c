/*
 * Exposes the ObjectType held by PinotButtonMemberD, read from that holder on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderT {
    val objectType: ObjectType
        get() = PinotButtonMemberD.type
}
