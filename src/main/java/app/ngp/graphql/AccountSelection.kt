/*
 * Wraps an account fragment together with its GraphQL type name; toString labels the pair as
 * Account.
 */
package app.ngp.graphql

import app.ngp.graphql.fragment.AccountFields

data class AccountSelection(
    val __typename: String,
    val accountFields: AccountFields
) {
    override fun toString(): String = "Account(__typename=${__typename}, accountFields=$accountFields)"
}
