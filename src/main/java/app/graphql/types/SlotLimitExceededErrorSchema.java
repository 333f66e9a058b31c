/*
 * Defines the Apollo schema entry for the GraphQL object type NGPProgress_SlotLimitExceededError,
 * which implements one interface, together with a companion provider.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class SlotLimitExceededErrorSchema {
    public static final ObjectTypeProviderF companion = ObjectTypeProviderF.INSTANCE;
    public static final ObjectType type = new ObjectType.Builder("NGPProgress_SlotLimitExceededError").interfaces(CollectionsKt.listOf(SlotLimitErrorInterface.INSTANCE.getType())).build();
}
