package datastore

/** A store of the current player's social data (the social agent); its flows and syncs are on SocialAgentBase and FetchAchievementContinuation. */
interface DataStore
