/*
 * Exposes the ObjectType held by PinotAppIconEntityTreatmentSchema, read from that holder on each
 * access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderH {
    val objectType: ObjectType
        get() = PinotAppIconEntityTreatmentSchema.type
}
