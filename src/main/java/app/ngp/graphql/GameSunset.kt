/*
 * Data holder for a game's sunset date and warning flag; the date is typed Any?, so readers must
 * check its runtime type.
 */
package app.ngp.graphql

public data class GameSunset(
  public val ngpSunsetDate: Any?,
  public val ngpDisplaySunsetWarning: Boolean?,
) {
  public override fun toString(): String =
      "NgpGameSunset(ngpSunsetDate=$ngpSunsetDate, ngpDisplaySunsetWarning=$ngpDisplaySunsetWarning)"
}
