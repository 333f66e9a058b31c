/*
 * Exposes the ObjectType held by IrmaSuggestionEntityTreatmentSchema, read from that holder on
 * each access.
 */
package app.graphql.types

import com.apollographql.apollo3.api.ObjectType

object ObjectTypeProviderA2 {
    val objectType: ObjectType
        get() = IrmaSuggestionEntityTreatmentSchema.type
}
