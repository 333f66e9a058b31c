package w3

/** Copies a list into a new ArrayList, so later changes to the source are not seen. */
object ListCopyUtil {
    @JvmStatic
    fun <T> copy(list: List<T>?): ArrayList<T>? = list?.let { ArrayList(it) }
}
