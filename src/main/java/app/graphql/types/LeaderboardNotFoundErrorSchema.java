package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class LeaderboardNotFoundErrorSchema {
    public static final ObjectTypeProviderD companion = new ObjectTypeProviderD(null);
    /**
     * Interface-free object type; renaming the string breaks typename matching in responses.
     */
    public static final ObjectType type = new ObjectType("NGPLeaderboard_NotFoundError", null, null, 6, null);
}
