/*
 * Holds a nullable list of entitlements, so null and empty are distinct.
 */
package app.ngp.graphql

data class NgpFeatureEntitlements(
  val entitlements: List<Entitlement>?
)
