/*
 * Defines the Apollo schema entry for the GraphQL object type IrmaSuggestionEntityTreatment, which
 * implements two interfaces listed in order, together with a shared companion provider instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class IrmaSuggestionEntityTreatmentSchema {
    public static final ObjectTypeProviderA2 companion = ObjectTypeProviderA2.INSTANCE;
    public static final ObjectType type = new ObjectType.Builder("IrmaSuggestionEntityTreatment").interfaces(CollectionsKt.listOf(IrmaSuggestionEntityInterface.INSTANCE.getType(), InterfaceTypeRefDelta.INSTANCE.getType())).build();
}
