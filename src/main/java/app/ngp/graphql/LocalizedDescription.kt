/*
 * Holds one optional localized text value, compared by value, with a null value hashing to 0.
 */
package app.ngp.graphql

class LocalizedDescription(
    val value: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalizedDescription) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "LocalizedDescription(value=$value)"
    }
}
