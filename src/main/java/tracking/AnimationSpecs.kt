package tracking

/** Remembers the keys of the items already seen, so each item's impression is reported once. */
class AnimationSpecs {
    private val seen = mutableSetOf<Any>()

    /** True the first time [key] is seen. */
    fun markSeen(key: Any): Boolean = synchronized(seen) { seen.add(key) }
}
