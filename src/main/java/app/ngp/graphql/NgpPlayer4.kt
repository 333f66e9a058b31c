package app.ngp.graphql

/**
 * The id is always present, and presence may be null.
 */
public data class OnNGPPlayer(
    public val id: String,
    public val presence: Presence?,
) {
    /** The player's id, as the presence fetcher keys its results. */
    val playerId: String get() = id
}
