package app.ngp.graphql

/**
 * The NGPLogoutSuccess branch of a logout result: the user that was logged out.
 */
public data class NgpLogoutSuccess(
  public val userId: String,
)
