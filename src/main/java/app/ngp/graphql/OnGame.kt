/*
 * Groups a __typename with six required game fragments into one value: details, summary,
 * billboard, trailer, installation info and artwork. Equality compares the typename first, then
 * each fragment in declaration order, and returns false at the first difference. The hash folds
 * all seven fields in that same order.
 */
package app.ngp.graphql

import fragment.GameArtwork
import fragment.GameBillboard
import fragment.GameDetails
import fragment.GameInstallationInfo
import fragment.GameSummary
import fragment.GameTrailer

class OnGame(
  val typename: String,
  val gameDetails: GameDetails,
  val gameSummary: GameSummary,
  val gameBillboard: GameBillboard,
  val gameTrailer: GameTrailer,
  val gameInstallationInfo: GameInstallationInfo,
  val gameArtwork: GameArtwork
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnGame) return false
    if (typename != other.typename) return false
    if (gameDetails != other.gameDetails) return false
    if (gameSummary != other.gameSummary) return false
    if (gameBillboard != other.gameBillboard) return false
    if (gameTrailer != other.gameTrailer) return false
    if (gameInstallationInfo != other.gameInstallationInfo) return false
    if (gameArtwork != other.gameArtwork) return false

    return true
  }

  /**
   * Every field is non-null, so each hashCode call runs on the value itself. Equal instances get
   * equal hashes only as long as each fragment's own equals and hashCode agree with each other.
   */
  override fun hashCode(): Int {
    var result = typename.hashCode()
    result = 31 * result + gameDetails.hashCode()
    result = 31 * result + gameSummary.hashCode()
    result = 31 * result + gameBillboard.hashCode()
    result = 31 * result + gameTrailer.hashCode()
    result = 31 * result + gameInstallationInfo.hashCode()
    result = 31 * result + gameArtwork.hashCode()
    return result
  }

  override fun toString(): String = "OnGame(__typename=$typename, gameDetails=$gameDetails, " +
      "gameSummary=$gameSummary, gameBillboard=$gameBillboard, gameTrailer=$gameTrailer, " +
      "gameInstallationInfo=$gameInstallationInfo, gameArtwork=$gameArtwork)"
}
