package app

import android.content.Context

/** Holds the application context for code that has no context of its own; set when the platform starts. */
object EventSink {
    lateinit var application: Context

    fun context(): Context = application
}
