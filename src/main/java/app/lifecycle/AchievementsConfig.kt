package app.lifecycle

/** Sample percentages for the provider's tracking, from the platform's QoE settings. */
data class AchievementsConfig(
    val batteryTrackingSamplePercentage: Int,
    val cpuTrackingSamplePercentage: Int,
    val fpsPerfTrackingSamplePercentage: Int,
    val memoryTrackingSamplePercentage: Int,
    val navigationLevelTrackingSamplePercentage: Int,
    val networkPerfTrackingSamplePercentage: Int,
)
