package app.notification

import android.view.View

/** Slides the view in from [translationY] pixels to its place over [duration] ms, then runs [onEnd]. */
internal fun View.animationIn(duration: Long, translationY: Int, onEnd: () -> Unit) {
    this.translationY = translationY.toFloat()
    animate().translationY(0f).setDuration(duration).withEndAction(onEnd).start()
}

/** Slides the view out to [translationY] pixels over [duration] ms, then runs [onEnd]. */
internal fun View.animationOut(duration: Long, translationY: Int, onEnd: () -> Unit) {
    animate().translationY(translationY.toFloat()).setDuration(duration).withEndAction(onEnd).start()
}
