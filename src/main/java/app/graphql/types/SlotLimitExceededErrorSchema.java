package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class SlotLimitExceededErrorSchema {
    public static final ObjectTypeProviderF companion = new ObjectTypeProviderF(null);
    /**
     * Implements the slot-limit error interface, so selections on that interface also match it.
     */
    public static final ObjectType type = new ObjectType("NGPProgress_SlotLimitExceededError", null, CollectionsKt.listOf(SlotLimitErrorInterface.companion.getType()), 2, null);
}
