package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotAppIconEntityTreatmentSchema {
    public static final ObjectTypeProviderH companion = new ObjectTypeProviderH(null);
    /**
     * Object type implementing both listed interfaces; both companions are read when this class
     * initializes.
     */
    public static final ObjectType type = new ObjectType("PinotAppIconEntityTreatment", null, CollectionsKt.listOf(AppIconEntityInterface.companion.getType(), AppIconTreatmentInterface.companion.getType()), 2, null);
}
