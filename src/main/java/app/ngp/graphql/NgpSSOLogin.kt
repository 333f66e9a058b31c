/*
 * Holds a __typename and nullable success or failure fields for an SSO login.
 */
package app.ngp.graphql

data class NgpSSOLogin(
    val __typename: String,
    val onNGPSSOLoginSuccess: LoginSuccess?,
    val onNGPSSOLoginFailure: OnNGPSSOLoginFailure?,
)
