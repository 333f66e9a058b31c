package app.text

import android.content.Context

/**
 * LocalizedMessage's companion: formats a string resource with named arguments, keeping each
 * resource's pattern once read until [clear].
 */
class LocalizedMessageFactory(@Suppress("UNUSED_PARAMETER") marker: Any?) {
    private val patterns = HashMap<Int, String>()

    fun format(resId: Int, context: Context, vararg args: Pair<String, Any?>): String {
        val pattern = synchronized(patterns) { patterns.getOrPut(resId) { context.getString(resId) } }
        val message = LocalizedMessage(pattern)
        args.forEach { (name, value) -> message.args[name] = value }
        return message.format()
    }

    fun clear() {
        synchronized(patterns) { patterns.clear() }
    }

    companion object {
        /** The hidden strings stay as they are: nothing is decoded. */
        @JvmStatic
        fun decode(value: String): String = value
    }
}
