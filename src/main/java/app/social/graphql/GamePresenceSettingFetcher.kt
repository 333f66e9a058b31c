/*
 * Sends a privacy-setting update mutation for the GAME_PRESENCE setting in the scope given at
 * construction and turns the reply into a success or error result. fetchSetting builds and runs
 * the mutation, then passes the payload to parseSettingResponse. That method chooses the outcome
 * from the payload's GraphQL type name and the setting id the server echoes back.
 */
package app.social.graphql

import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.ngp.graphql.PlayerPrivacyUpdateResult
import app.ngp.graphql.PrivacySettingUpdateMutation
import app.graphql.types.SettingErrorType
import app.graphql.types.SettingResponseType
import app.graphql.types.SettingScope
import app.graphql.types.SettingVariables

class GamePresenceSettingFetcher(
    private val graphQLRepository: GraphQLRepository,
    private val settingScope: SettingScope
) {

    suspend fun fetchSetting(): NetflixResult<SocialOperationResult> {
        return try {
            val mutation = PrivacySettingUpdateMutation(
                SettingVariables(
                    settingId = "GAME_PRESENCE",
                    scope = settingScope
                )
            )
            val response = graphQLRepository.executeMutation(mutation)
            // A null payload returns -1 straight out of fetchSetting from inside the try.
            val payload = response.dataAssertNoErrors().privacySettingUpdate
                ?: return NetflixResult.withError(-1, "Empty response from server")
            parseSettingResponse(payload)
        } catch (e: ApolloException) {
            // Covers failures from both executeMutation and dataAssertNoErrors; the response is
            // local to the try, so no GraphQL error details are read here and the code is always
            // -7.
            NetflixResult.withError(-7, e.localizedMessage)
        }
    }

    fun parseSettingResponse(payload: PlayerPrivacyUpdateResult): NetflixResult<SocialOperationResult> {
        return when (payload.__typename) {
            SettingResponseType.type.name -> {
                val settingId = payload.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess?.setting
                // Success counts only when the server echoes the id that was sent. A null id or
                // any other id is a failure with code -1, even though the server reported the
                // success type.
                when {
                    settingId == null ->
                        SocialOperationResults.failure(
                            code = -1,
                            message = "Success but setting id response from server is null"
                        )

                    settingId == "GAME_PRESENCE" ->
                        SocialOperationResults.success(settingId)

                    else ->
                        SocialOperationResults.failure(
                            code = -1,
                            message = "Success but setting id response from server is different than expected"
                        )
                }
            }

            // The error type and any unrecognised type name both give -6301; for the error type
            // the message is the server's description, which may be null.
            SettingErrorType.type.name -> SocialOperationResults.failure(
                code = -6301,
                message = payload.onNGPPlayerPrivacy_UpdatePrivacySettingError?.description
            )

            else -> SocialOperationResults.failure(
                code = -6301,
                message = "unknown error response from server"
            )
        }
    }
}
