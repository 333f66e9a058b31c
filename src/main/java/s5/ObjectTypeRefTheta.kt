package s5

/** A section's reference to the object it shows, with the section's meta (its items and their limit). */
class ObjectTypeRefTheta(val sectionMeta: SectionMeta?)
