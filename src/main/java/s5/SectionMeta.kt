package s5

/** A section's items and how many of them it may hold. */
class SectionMeta(@JvmField val items: List<Any?>?, @JvmField val limit: Int)
