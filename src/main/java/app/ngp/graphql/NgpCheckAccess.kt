/*
 * Holds a typename with nullable access-granted and access-denied branches.
 */
package app.ngp.graphql

data class NgpCheckAccess(
  val __typename: String,
  val onNGPAccess: OnNGPAccess?,
  val onNGPAccessDeniedError: AccessDeniedError?
)
