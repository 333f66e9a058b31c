/*
 * Wraps one optional string and gives it value semantics. Two instances are equal when their
 * strings match, including when both are null.
 */
package app.ngp.graphql

class LocalizedDescription6(
    val value: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LocalizedDescription6) {
            return false
        }
        if (!value.equals(other.value)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // A null value hashes to 0, consistent with two nulls comparing equal.
        return if (value != null) value.hashCode() else 0
    }

    override fun toString(): String {
        return "LocalizedDescription(value=$value)"
    }
}
