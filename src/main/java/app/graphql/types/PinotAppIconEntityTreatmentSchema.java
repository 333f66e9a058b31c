/*
 * Defines the Apollo schema entry for the GraphQL object type PinotAppIconEntityTreatment, which
 * implements two interfaces, together with a shared companion provider instance.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

import kotlin.collections.CollectionsKt;

public abstract class PinotAppIconEntityTreatmentSchema {
    public static final ObjectTypeProviderH companion = ObjectTypeProviderH.INSTANCE;
    public static final ObjectType type = new ObjectType.Builder("PinotAppIconEntityTreatment").interfaces(CollectionsKt.listOf(AppIconEntityInterface.INSTANCE.getType(), AppIconTreatmentInterface.INSTANCE.getType())).build();
}
