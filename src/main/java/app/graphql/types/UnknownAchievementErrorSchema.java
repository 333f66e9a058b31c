/*
 * Defines the Apollo schema entry for the GraphQL object type
 * NGPAchievement_UnknownAchievementError, with no interfaces, plus a companion provider.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class UnknownAchievementErrorSchema {
    public static final ObjectTypeProviderB companion = ObjectTypeProviderB.INSTANCE;
    public static final ObjectType type = new ObjectType.Builder("NGPAchievement_UnknownAchievementError").build();
}
