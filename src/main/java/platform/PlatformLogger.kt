package platform

/** The name the social service takes the SDK's result logger under. */
typealias PlatformLogger = AchievementsPlatform
