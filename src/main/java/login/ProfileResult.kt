/*
 * Carries the outcome of a profile fetch: a status, the profile info on success, and an optional
 * message for retryable errors. Equality and hashing cover all three fields. The companion loads
 * the toString labels once, when the class is first used.
 */
package login

import com.netflix.mediaclient.android.app.Status
import text.ToStringHelper

class ProfileResult(
	val status: Status,
	val profileInfo: PlayerProfileInfo?,
	val localizedMessage: String? = null
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return java.lang.Boolean.TRUE
		if (other !is ProfileResult) return java.lang.Boolean.FALSE
		if (this.status != other.status) return java.lang.Boolean.FALSE
		if (this.profileInfo != other.profileInfo) return java.lang.Boolean.FALSE
		if (this.localizedMessage != other.localizedMessage) return java.lang.Boolean.FALSE
		return java.lang.Boolean.TRUE
	}

	override fun hashCode(): Int {
		var hash = status.hashCode() * 31
		// Null fields add 0, so with status hash s and both other fields null the result is
		// s*31*31 = s*961.
		hash = (hash + (if (profileInfo == null) 0 else profileInfo.hashCode())) * 31
		// The message is the last field, so it is added without a further multiply by 31.
		hash = hash + (if (localizedMessage != null) localizedMessage.hashCode() else 0)
		return hash
	}

	override fun toString(): String {
		return ToStringHelper.finish(
			StringBuilder(toStringHead)
				.append(status)
				.append(toStringProfileInfoLabel)
				.append(profileInfo)
				.append(toStringTail),
			localizedMessage,
			')'
		)
	}

	companion object {
		internal lateinit var toStringTail: String
		internal lateinit var toStringHead: String
		internal lateinit var statusParamName: String
		internal lateinit var toStringProfileInfoLabel: String

		init {
			initStrings(false)
		}

		fun initStrings(
			reinit: Boolean
		) {
			if (reinit) {
				initStrings(false)
			}

			toStringTail = FetchContinuation2.decode("")
			toStringHead = FetchContinuation2.decode("")
			statusParamName = FetchContinuation2.decode("")
			toStringProfileInfoLabel = FetchContinuation2.decode("")
		}
	}
}
