/*
 * Converts a result holding server player entries into one holding SocialPlayer objects, copying
 * each field one-to-one with the fourth argument left null.
 */
@file:JvmName("PlayerResultMapper")

package app.social3

import app.social.graphql.SocialPlayerServerEntry as SocialPlayerEntry2
import app.social2.SocialPlayer
import com.netflix.games.NetflixResult

fun NetflixResult<List<SocialPlayerEntry2>>.toSocialUsers(): NetflixResult<List<SocialPlayer>> {
    val list = data?.map { entry ->
        SocialPlayer(
            entry.ucid,
            entry.handle,
            entry.avatarUrl,
            null,
            entry.socialEvidences,
            entry.socialRelationship,
            entry.presenceAppTitle,
            entry.presenceAppId
        )
    }
    // An empty list still maps to success with an empty list. Only null data falls through to the
    // error, then to -1 "Unknown error" when that is also null.
    return list?.let {
        NetflixResult.withData(it)
    } ?: error?.let {
        NetflixResult.withError(it.code, it.message)
    } ?: NetflixResult.withError(-1, "Unknown error")
}
