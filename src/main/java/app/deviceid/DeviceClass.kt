package app.deviceid

/** Names the device classes that the device-id check tells apart, for its log. */
object DeviceClass {
    @JvmStatic
    fun describe(classId: Int): String = when (classId) {
        1 -> "changed"
        2 -> "unchanged"
        else -> "unknown"
    }
}
