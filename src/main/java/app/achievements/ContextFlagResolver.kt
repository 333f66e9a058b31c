package app.achievements

import android.content.Context
import com.netflix.mediaclient.util.DeviceUtils

/**
 * Whether achievement calls run headless, with no game screen to show a notification on: such
 * unlocks only rewrite stored entries and list calls only report a non-empty store.
 */
class ContextFlagResolver private constructor() {
    fun resolve(context: Context): Boolean = DeviceUtils.isHeadless(context)

    companion object {
        @JvmField
        val HOLDER = ContextFlagResolver()
    }
}
