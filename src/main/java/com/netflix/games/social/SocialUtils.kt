/*
 * Converts social server data into local values. RFC 3339 timestamps become epoch milliseconds,
 * and evidence and friendship fields become account relations and connection states. It also reads
 * the social flag from the sync agent's user store. The only shared state is the date formatter,
 * which every parse locks before use.
 */
package com.netflix.games.social

import account.sync.SyncAgent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import app.ngp.graphql.fragment.SocialEvidenceFields
import app.social.db.AccountRelation
import app.social.db.ConnectionState
import app.graphql.types.BlockedStatus
import app.graphql.types.EnumTypeTier
import app.graphql.types.EvidenceKind
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal object SocialUtils {

    /**
     * SimpleDateFormat is not thread-safe, so this single instance is used only inside blocks
     * synchronized on itself; the pattern requires milliseconds and a literal Z, so other forms
     * fail and take the fallback.
     */
    val rfc3339Format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

    // Returns a fixed fallback timestamp if the date cannot be parsed.
    fun convertRfc3339ToUnixTime(rfc3339DateTime: String): Long = synchronized(rfc3339Format) {
        // Set on every call, inside the lock, so the literal Z is read as UTC.
        rfc3339Format.timeZone = TimeZone.getTimeZone("UTC")
        try {
            rfc3339Format.parse(rfc3339DateTime).time
        } catch (ex: Exception) {
            // used as default value
            Log.e("nf_friendsUtil", "convertRfc3339ToUnixTime exception $rfc3339DateTime", ex)
            // Scaled by 1000 to match the milliseconds that Date.time returns.
            1689231600L * 1000
        }
    }

    /**
     * Gives a time only when presence is ONLINE and the string is non-null; for example (null,
     * ONLINE) gives null, while an unparsable string with ONLINE gives the fallback time.
     */
    fun presenceToLastSeen(rfc3339DateTime: String?, presence: PresenceStatus): Long? =
        rfc3339DateTime.takeIf { presence == PresenceStatus.ONLINE }?.let {
            convertRfc3339ToUnixTime(it)
        }

    /** The last-seen time of a presence, under the name the friend requests call it by. */
    fun rfc3339ToTime(rfc3339DateTime: String?, presence: PresenceStatus): Long? = presenceToLastSeen(rfc3339DateTime, presence)

    // Collects the same-account relations from the evidence items; unknown evidence kinds are skipped.
    fun extractSameAccountEvidence(socialEvidenceFields: SocialEvidenceFields): ArrayList<AccountRelation> =
        socialEvidenceFields.socialEvidence.mapNotNull { evidence ->
            when (evidence.type) {
                EvidenceKind.SAME_ACCOUNT -> AccountRelation.SAME_ACCOUNT

                // Mapped to null so mapNotNull drops it.
                EvidenceKind.UNKNOWN__ -> null
            }
        }.filter { it != AccountRelation.NONE }.let { ArrayList<AccountRelation>(it) }

    fun resolveFriendshipState(
        socialEvidence: ArrayList<EvidenceKind>,
        friendshipStatus: EnumTypeTier,
        blockedStatus: BlockedStatus
    ): ConnectionState {
        return when {
            // Blocking overrides every friendship tier, including CONNECTED.
            blockedStatus == BlockedStatus.BLOCKED -> ConnectionState.BLOCKED
            else -> when (friendshipStatus) {
                EnumTypeTier.NONE -> when {
                    // With no tier, same-account evidence turns the player into a suggestion.
                    socialEvidence.contains(EvidenceKind.SAME_ACCOUNT) -> ConnectionState.SUGGESTED
                    else -> ConnectionState.NONE
                }

                EnumTypeTier.CONNECTED -> ConnectionState.CONNECTED
                EnumTypeTier.OUTGOING_INVITE -> ConnectionState.OUTGOING_INVITE
                EnumTypeTier.INCOMING_INVITE -> ConnectionState.INCOMING_INVITE
                // An unrecognized tier is treated like no connection, without the suggestion
                // check.
                EnumTypeTier.UNKNOWN__ -> ConnectionState.NONE
            }
        }
    }

    fun isSocialFeatureEnabled(): Boolean {
        // Returns false when the platform, its agentManager or the sync agent lookup is null.
        val statusSync: SyncAgent = NetflixPlatformProvider
            .getNetflixPlatform()
            ?.agentManager
            ?.getAgent(SyncAgent::class.java) as SyncAgent? ?: return false

        val isEnabled = statusSync.userStore.isSocialEnabled

        Log.d("nf_socialUtil", "isFeatureEnabled $isEnabled")

        return isEnabled
    }

}
