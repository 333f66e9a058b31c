/*
 * Groups the release status, sunset details and game record of the current platform game. Any of
 * the three may be null, and equals and hashCode treat a null as an ordinary value.
 */
package app.ngp.graphql

import app.graphql.types.NgpReleaseStatus

class NgpCurrentPlatformGame(
    val ngpReleaseStatus: NgpReleaseStatus?,
    val ngpGameSunset: GameSunset?,
    val game: Game?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpCurrentPlatformGame) return false
        if (ngpReleaseStatus != other.ngpReleaseStatus) return false
        if (ngpGameSunset != other.ngpGameSunset) return false
        if (game != other.game) return false
        return true
    }

    /**
     * Each null field adds 0, so all-null gives 0. If only game is set, with hash h, the result is
     * h, because the first two steps stay at 0.
     */
    override fun hashCode(): Int {
        var result = ngpReleaseStatus?.hashCode() ?: 0
        result = 31 * result + (ngpGameSunset?.hashCode() ?: 0)
        result = 31 * result + (game?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NgpCurrentPlatformGame(ngpReleaseStatus=$ngpReleaseStatus, ngpGameSunset=$ngpGameSunset, game=$game)"
    }
}
