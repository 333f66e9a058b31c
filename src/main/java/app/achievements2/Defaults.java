/*
 * Exposes AchievementSync.INSTANCE through a static field named defaultInstance.
 */
package app.achievements2;

public abstract class Defaults {
    public static final AchievementSync defaultInstance = AchievementSync.INSTANCE;
}
