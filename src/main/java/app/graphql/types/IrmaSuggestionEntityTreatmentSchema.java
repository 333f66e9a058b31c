package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class IrmaSuggestionEntityTreatmentSchema {
    public static final ObjectTypeProviderA2 companion = new ObjectTypeProviderA2(null);
    /**
     * Declares the object type with both interface types, read when this class first initializes.
     */
    public static final ObjectType type = new ObjectType("IrmaSuggestionEntityTreatment", null, CollectionsKt.listOf(IrmaSuggestionEntityInterface.companion.getType(), InterfaceTypeRefDelta.companion.getType()), 2, null);
}
