package app.devicecache

/** The device id token last read; emptied when the server hands out a new one. */
object DeviceIdCache {
    @JvmField
    var cachedValue: String? = null
}
