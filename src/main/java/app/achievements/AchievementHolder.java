/*
 * Pairs an AchievementStatus2 source with the Achievement it exposes.
 */
package app.achievements;

import com.netflix.games.progression.achievements.Achievement;

public interface AchievementHolder {
    AchievementStatus2 getSource();

    Achievement getAchievement();
}
