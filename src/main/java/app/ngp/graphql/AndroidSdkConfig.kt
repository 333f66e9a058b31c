package app.ngp.graphql

/**
 * Every flag is nullable, so callers must choose a default for null.
 */
data class AndroidSdkConfig(
  /**
   * True if the device identity token is disabled
   */
  val isDeviceIdTokenDisabled: Boolean?,
  /**
   * True if shared logout is disabled
   */
  val isSharedLogoutDisabled: Boolean?,
  /**
   * True if Single-Sign-On is disabled
   */
  val isSsoDisabled: Boolean?,
  /**
   * List of package names whose single sign on have been turned off.
   */
  val ssoRevokedAppPackages: List<String>?,
)
