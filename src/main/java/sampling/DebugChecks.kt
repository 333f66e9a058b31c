package sampling

import android.os.Looper
import com.netflix.mediaclient.Log

/** Checks that debug builds run: captures must never run on the main thread. */
object DebugChecks {
    @JvmStatic
    fun check() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Log.e("DebugChecks", "performance capture on the main thread")
        }
    }
}
