/*
 * Data holder pairing a GraphQL __typename with the AccountFields fragment for an account object.
 */
package app.ngp.graphql

import app.ngp.graphql.fragment.AccountFields

public data class AccountNode(
  public val __typename: String,
  public val accountFields: AccountFields,
) {
  public override fun toString(): String =
      "Account(__typename=$__typename, accountFields=$accountFields)"
}
