/*
 * Defines the Apollo schema entry for the GraphQL object type NGPLeaderboard_NotFoundError, with
 * no interfaces, plus a companion provider.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LeaderboardNotFoundErrorSchema {
    public static final ObjectTypeProviderD companion = ObjectTypeProviderD.INSTANCE;
    public static final ObjectType type = new ObjectType.Builder("NGPLeaderboard_NotFoundError").build();
}
