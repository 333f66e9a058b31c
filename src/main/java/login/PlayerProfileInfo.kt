/*
 * Holds the three strings that identify a signed-in player profile and gives them value semantics,
 * so two instances are equal, and hash alike, when all three strings match. The companion's init
 * block fills the labels that toString uses through FetchContinuation2.decode when the class is
 * first loaded, so no setup call is needed before use.
 */
package login

import text.ToStringHelper
import app.ngp.util.HashCombiner2

class PlayerProfileInfo(
	val gamerProfileId: String,
	val accessToken: String,
	val playerId: String
) {
	/**
	 * Compares the fields one by one and returns at the first mismatch; an argument that is not a
	 * PlayerProfileInfo, including null, is never equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return java.lang.Boolean.TRUE
		if (other !is PlayerProfileInfo) return java.lang.Boolean.FALSE
		if (this.gamerProfileId != other.gamerProfileId) return java.lang.Boolean.FALSE
		if (this.accessToken != other.accessToken) return java.lang.Boolean.FALSE
		if (this.playerId != other.playerId) return java.lang.Boolean.FALSE
		return java.lang.Boolean.TRUE
	}

	/**
	 * Mixes gamerProfileId, accessToken and playerId in that order, the same three fields that
	 * equals compares, with 31 passed to HashCombiner2 for the accessToken step.
	 */
	override fun hashCode(): Int {
		var hash = gamerProfileId.hashCode() * 31
		hash = HashCombiner2.combine(accessToken, hash, 31)
		hash = playerId.hashCode() + hash
		return hash
	}

	override fun toString(): String {
		return ToStringHelper.finish(
			StringBuilder(toStringHead)
				.append(gamerProfileId)
				.append(toStringAccessTokenLabel)
				.append(accessToken)
				.append(toStringTail),
			playerId,
			'}'
		)
	}

	companion object {
		internal lateinit var gamerProfileIdParamName: String
		internal lateinit var toStringHead: String
		internal lateinit var accessTokenParamName: String
		internal lateinit var toStringAccessTokenLabel: String
		internal lateinit var toStringTail: String
		internal lateinit var playerIdParamName: String

		init {
			initStrings(false)
		}

		fun initStrings(
			reinit: Boolean
		) {
			if (reinit) {
				initStrings(false)
			}

			gamerProfileIdParamName = FetchContinuation2.decode("")
			toStringHead = FetchContinuation2.decode("")
			accessTokenParamName = FetchContinuation2.decode("")
			toStringAccessTokenLabel = FetchContinuation2.decode("")
			toStringTail = FetchContinuation2.decode("")
			playerIdParamName = FetchContinuation2.decode("")
		}
	}
}
