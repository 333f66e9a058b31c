package app.deviceid

/**
 * The event logger's send state, kept by the log agent: whether a one-time-logging configuration is
 * present (the first send then waits) and whether logs wait to be sent. [reset] clears both when
 * the logger starts sending.
 */
open class DeviceIdentity {
    @Volatile
    var isOtlConfigurationAvailable: Boolean = false

    @Volatile
    var pendingLogs: Boolean = false

    fun hasPendingLogs(): Boolean = pendingLogs

    fun reset() {
        isOtlConfigurationAvailable = false
        pendingLogs = false
    }
}

/** The same state under the name the log agent gives it. */
typealias AchievementStateLookup = DeviceIdentity
