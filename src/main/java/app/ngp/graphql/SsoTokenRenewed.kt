package app.ngp.graphql

/**
 * The SSOTokenRenewed member of the renew result: the renewed SSO token.
 */
data class SsoTokenRenewed(val ssoToken: String)
