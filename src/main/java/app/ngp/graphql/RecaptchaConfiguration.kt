/*
 * Settings for reCAPTCHA: a required site key plus a timeout in milliseconds.
 */
package app.ngp.graphql

data class RecaptchaConfiguration(
  val siteKey: String,
  val timeoutMs: Int
)
