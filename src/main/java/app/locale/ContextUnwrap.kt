package app.locale

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** The activity under any wrapping contexts, or the innermost context when there is no activity. */
fun Context.unwrap(): Context {
    var context = this
    while (context is ContextWrapper && context !is Activity) {
        context = context.baseContext ?: break
    }
    return context
}
