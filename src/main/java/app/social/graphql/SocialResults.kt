/*
 * Builds NetflixResult values for social operations: failure wraps a code and optional message,
 * success wraps an id in SocialOperationResult.
 */
package app.social.graphql

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

object SocialResults {
    @JvmStatic
    fun failure(code: Int, message: String?): NetflixResult<SocialOperationResult> =
        NetflixResult.withError(code, message)

    @JvmStatic
    fun success(id: String): NetflixResult<SocialOperationResult> =
        NetflixResult.withData(SocialOperationResult(id))
}
