/*
 * Defines the Apollo schema entry for the GraphQL object type NGPSdkConfig, with no interfaces,
 * plus a companion.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SdkConfigSchema {
    public static final ObjectTypeProviderG companion = ObjectTypeProviderG.INSTANCE;
    public static final ObjectType type = new ObjectType.Builder("NGPSdkConfig").build();
}
