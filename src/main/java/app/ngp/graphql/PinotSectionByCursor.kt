/*
 * Holds a section found by cursor: its GraphQL __typename plus an optional SectionFragment. The
 * fragment is null when the object does not match that fragment's type.
 */
package app.ngp.graphql

import fragments.SectionFragment

class PinotSectionByCursor(
    val __typename: String,
    val pinotCarouselSectionFragment: SectionFragment?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PinotSectionByCursor) return false
        if (__typename != other.__typename) return false
        if (pinotCarouselSectionFragment != other.pinotCarouselSectionFragment) return false
        return true
    }

    /**
     * The fragment contributes 0 when absent, so two results with the same typename and no
     * fragment share a hash and are equal.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + (pinotCarouselSectionFragment?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PinotSectionByCursor(__typename=$__typename, pinotCarouselSectionFragment=$pinotCarouselSectionFragment)"
    }
}
