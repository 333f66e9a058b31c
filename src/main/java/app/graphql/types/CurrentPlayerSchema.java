/*
 * Defines the Apollo schema entry for the GraphQL object type NGPCurrentPlayer, which implements
 * one interface, together with a shared companion provider instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class CurrentPlayerSchema {
    public static final ObjectTypeProviderC2 companion = ObjectTypeProviderC2.INSTANCE;
    public static final ObjectType type = new ObjectType.Builder("NGPCurrentPlayer").interfaces(CollectionsKt.listOf(InterfaceTypeRefDelta.INSTANCE.getType())).build();
}
