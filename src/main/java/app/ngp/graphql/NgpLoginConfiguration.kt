/*
 * Groups a login flow key with optional recaptcha configuration, login-id settings and password
 * rules.
 */
package app.ngp.graphql

data class NgpLoginConfiguration(
    val flowKey: String,
    val recaptchaConfiguration: RecaptchaConfiguration?,
    val userLoginId: UserLoginId?,
    val password: PasswordRules?,
)
