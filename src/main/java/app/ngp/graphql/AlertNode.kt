/*
 * Data holder pairing a GraphQL __typename with the AlertFields fragment read for an alert object.
 */
package app.ngp.graphql

import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields

public data class AlertNode(
  public val __typename: String,
  public val alertFields: AlertFields,
) {
  public override fun toString(): String =
      "Alert2(__typename=$__typename, alertFields=$alertFields)"
}
