package payload

import app.achievements.AchievementSync

/** What the SDK notification plugin reads: the features agent's achievement store, null without the agent. */
class SdkNotificationPayload(val settingsStore: AchievementSync?)
