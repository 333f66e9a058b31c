package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class CurrentPlayerSchema {
    public static final ObjectTypeProviderC2 companion = new ObjectTypeProviderC2(null);
    /**
     * Implements one interface; the string is the typename matched in responses.
     */
    public static final ObjectType type = new ObjectType("NGPCurrentPlayer", null, CollectionsKt.listOf(InterfaceTypeRefDelta.companion.getType()), 2, null);
}
