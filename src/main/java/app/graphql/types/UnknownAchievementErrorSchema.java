package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class UnknownAchievementErrorSchema {
    public static final UnknownAchievementErrorTypeProvider companion = new UnknownAchievementErrorTypeProvider(null);
    /**
     * Object type with no interfaces; the string must equal the schema typename.
     */
    public static final ObjectType type = new ObjectType("NGPAchievement_UnknownAchievementError", null, null, 6, null);
}
