/*
 * Exposes the ObjectType held by SdkConfigSchema, read from that holder on each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderG {
    val objectType: ObjectType
        get() = SdkConfigSchema.type
}
