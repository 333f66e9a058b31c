/*
 * Pairs an AchievementStatus2 source with its raw, untyped list of entries.
 */
package app.achievements;

import java.util.List;

public interface SessionItems {
    AchievementStatus2 getSource();

    List getEntries();
}
