/*
 * Pairs an optional namespace with an optional enabled flag; either can be null.
 */
package app.ngp.graphql

import app.graphql.types.Namespace

data class Entitlement(
  val namespace: Namespace?,
  val enabled: Boolean?
)
