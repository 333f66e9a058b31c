package app.config

/** Marks the agent that holds the user's feature settings; agents are looked up by this type. */
interface AchievementsFeatureKey
