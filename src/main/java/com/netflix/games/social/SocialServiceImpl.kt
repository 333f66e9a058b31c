/*
 * Serves the current profile's social requests: fetching players' presence and fetching the friend
 * list, both through the profile's GraphQL repository. Both suspend methods follow the same order.
 * They generate a transaction id and log the start to the event sink. They reject the call when no
 * profile is selected (-3) or social is off (-9). Otherwise they run the request and log the end
 * with the elapsed time and result under the same transaction id. Exceptions never escape:
 * IllegalStateException becomes -2 and any other exception -1, each with its message. The
 * companion turns friend entries into Profile values.
 */
package com.netflix.games.social

import android.content.Context
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.mediaclient.service.user.UserAgent
import deeplink.DeepLinkLogger
import deeplink.DeepLinkSupport
import platform.PlatformLogger
import app.social.graphql.PlayersPresenceFetcher
import app.social.graphql.SocialPlayerServerEntry as SocialPlayerEntry
import app.social.graphql.PlayersRequest
import social.SocialEventSink
import com.netflix.games.social.SocialAgentBase
import com.netflix.games.social.PresenceInfoResult as Presence
import transactions.TransactionUuidGenerator

internal class SocialServiceImpl(
    appContext: Context,
    private val userAgent: UserAgent,
    socialAgent: SocialAgentBase,
    logger: PlatformLogger,
    tag: String,
    socialCl: SocialEventSink
) : SocialService, DeepLinkSupport {

    /**
     * Stored under the SocialAgent type but always set from a SocialAgentBase parameter, so the
     * casts back to SocialAgentBase in both fetch methods cannot fail.
     */
    private val socialAgent: SocialAgent = socialAgent

    private val logger: DeepLinkLogger = logger

    override fun getLogger(): DeepLinkLogger = logger

    private val socialCl = socialCl

    /**
     * Fixed name reported through DeepLinkSupport.
     */
    override fun getName(): String = "nf_socialServiceImpl"

    private companion object {
        fun <T> passThrough(list: List<T>): List<T> = list

        // Transform Result<SocialPlayerEntry> into Result<Profile>
        fun mapProfilesResult(result: NetflixResult<List<SocialPlayerEntry>>):
                NetflixResult<List<Profile>> {

            val oldData = result.data

            return when {
                // An error on the input wins even when data is also present; a null data list with
                // no error gives code -1 with a null message.
                result.error != null || oldData == null -> NetflixResult.withError(
                    result.error?.code ?: -1,
                    result.error?.message
                )

                else -> {
                    val newResult = ArrayList<Profile>()
                    // Keeps the entries' order, building one Profile per entry from its ucid and
                    // handle; an empty list gives a successful empty result.
                    oldData.map {
                        newResult.add(Profile(it.ucid, it.handle))
                    }

                    NetflixResult.withData(passThrough(newResult))
                }
            }
        }
    }

    // Fetches the presence of the given players, logging start and end of the request
    override suspend fun fetchPresence(
        playerIds: List<String>
    ): NetflixResult<Map<String, Presence>?> {

        // Only used when the request actually runs; the early rejections below report a duration
        // of 0 instead.
        val startTime = System.currentTimeMillis()

        // Initiate transaction
        val txUuidMaybe = TransactionUuidGenerator.generateTransactionUuidMaybe()
        socialCl.logPresenceStart(playerIds, txUuidMaybe)

        // Checked before the feature flag, so a missing profile reports -3 even when social is
        // off.
        if (userAgent.currentProfileGuid == null) {
            val result: NetflixResult<Map<String, Presence>?> = NetflixResult.withError(-3, "player not selected")
            socialCl.logPresenceEnd(0, result, txUuidMaybe)

            return result
        }

        if (!(socialAgent as SocialAgentBase).isSocialEnabled) {
            val result: NetflixResult<Map<String, Presence>?> = NetflixResult.withError(-9, "feature not supported")
            socialCl.logPresenceEnd(0, result, txUuidMaybe)

            return result
        }

        // Catches any Exception so the end event below is always logged.
        val res: NetflixResult<Map<String, Presence>?> = try {
            PlayersPresenceFetcher(userAgent.graphQLRepository, playerIds).fetchPlayersPresence()
        } catch (ex: Exception) {
            logError("Failed ${ex.message}")
            when (ex) {
                is IllegalStateException -> NetflixResult.withError(-2, ex.message)
                else -> NetflixResult.withError(-1, ex.message)
            }
        }

        // Measured after the fetch or its failure, so failed requests also report their real
        // duration.
        val playTimeMs = System.currentTimeMillis() - startTime

        socialCl.logPresenceEnd(playTimeMs, res, txUuidMaybe)

        return res
    }

    // Fetches the friends of the current profile, logging start and end of the request
    override suspend fun listFriends(): NetflixResult<List<Profile>> {
        val startTime = System.currentTimeMillis()

        // Initiate transaction
        val txUuidMaybe = TransactionUuidGenerator.generateTransactionUuidMaybe()
        socialCl.logListFriendsStart(txUuidMaybe)

        // Read once so the null check and the request use the same profile id.
        val ucid = userAgent.currentProfileGuid

        if (ucid == null) {
            val result: NetflixResult<List<Profile>> = NetflixResult.withError(-3, "player not selected")
            socialCl.logListFriendsEnd(0, result, txUuidMaybe)

            return result
        }

        if (!(socialAgent as SocialAgentBase).isSocialEnabled) {
            val result: NetflixResult<List<Profile>> = NetflixResult.withError(-9, "feature not supported")
            socialCl.logListFriendsEnd(0, result, txUuidMaybe)

            return result
        }

        val res: NetflixResult<List<Profile>> = try {
            // The transaction id is also passed as requestUuid, tying the server call to the
            // logged start and end.
            mapProfilesResult(
                PlayersRequest(userAgent.graphQLRepository, ucid, requestUuid = txUuidMaybe).fetch()
            )
        } catch (ex: Exception) {
            logError("Failed ${ex.message}")
            when (ex) {
                is IllegalStateException -> NetflixResult.withError(-2, ex.message)
                else -> NetflixResult.withError(-1, ex.message)
            }
        }

        val playTimeMs = System.currentTimeMillis() - startTime

        socialCl.logListFriendsEnd(playTimeMs, res, txUuidMaybe)

        return res
    }

}
