package identity.handles

import identity.autohandle.FetchAchievementContinuation

/** The result of a suggested-handle request: its status, the handle, and the error code and message on failure. */
data class RelationshipFlatMap(
    val status: FetchAchievementContinuation,
    val handle: String?,
    val errorCode: Int,
    val errorMessage: String? = null
)
