package app.flow

import com.unity3d.player.UnityPlayerActivity

object ConnectionStateEmitter {
    var fallbackReason = ""

    /**
     * Runs once, on first access, so fallbackReason is set before emitStatus reads it.
     */
    init {
        initStrings()
    }

    private fun initStrings(force: Boolean=false) {
        // A forced call reruns the plain path and then assigns again, giving the same value.
        if (force) initStrings(force = false)
        fallbackReason = App.b64(UnityPlayerActivity.adjustValue("0114202F181C23"))
    }
}
