/*
 * Pairs a GraphQL __typename string with account fragment fields. Two instances are equal only
 * when both the typename and the fragment compare equal.
 */
package app.ngp.graphql

import app.ngp.graphql.fragment.AccountFields

class Account(
    @get:JvmName("getTypename")
    val typename: String,
    val accountFields: AccountFields
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Account) {
            return false
        }
        if (!typename.equals(other.typename)) {
            return false
        }
        if (!accountFields.equals(other.accountFields)) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        // Folds both hashes with the 31 multiplier, covering the same two fields that equals
        // compares.
        result = result * 31 + accountFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "Account(__typename=$typename, accountFields=$accountFields)"
    }
}
