/*
 * Holds six integer sample percentages, one each for navigation-level, CPU, battery, memory, FPS
 * and network tracking.
 */
package app.ngp.graphql

data class AppQoeConfig(
    val navigationLevelTrackingSamplePercentage: Int,
    val cpuTrackingSamplePercentage: Int,
    val batteryTrackingSamplePercentage: Int,
    val memoryTrackingSamplePercentage: Int,
    val fpsPerfTrackingSamplePercentage: Int,
    val networkPerfTrackingSamplePercentage: Int
)
