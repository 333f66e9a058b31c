/*
 * Defines the Apollo schema entry for the GraphQL object type
 * NGPPlayer_ResetPreferredLanguageSuccess, with no interfaces, plus a companion provider.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class ResetPreferredLanguageSuccessSchema {
    public static final ObjectTypeProviderE companion = ObjectTypeProviderE.INSTANCE;
    public static final ObjectType type = new ObjectType.Builder("NGPPlayer_ResetPreferredLanguageSuccess").build();
}
