package app.ngp.graphql

/**
 * The id is always present, and presence may be null.
 */
public data class OnNGPPlayer(
    public val id: String,
    public val presence: Presence?,
)
