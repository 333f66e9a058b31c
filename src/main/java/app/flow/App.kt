package app.flow

/** Reads the flow classes' hidden strings; decodes nothing (see the README). */
object App {
    @JvmStatic
    fun b64(value: String): String = value
}
