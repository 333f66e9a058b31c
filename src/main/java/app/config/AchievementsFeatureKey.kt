package app.config

import app.ngp.graphql.Game

/** Marks the agent that holds the user's feature settings; agents are looked up by this type. */
interface AchievementsFeatureKey {
    /** Fetches the current platform game, or null when the fetch fails. */
    suspend fun awaitDispatch(): Game?
}
