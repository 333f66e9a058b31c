/*
 * Sends one profile-switch request through GraphQLRepository and turns every outcome into a
 * ProfileResult. The request is built once at construction from the profile id, the optional pin
 * and the current gameplay session id. fetch executes it, and fromResponse sorts the reply into a
 * success, a server-reported failure or an unrecognised shape. Every non-success path ends in
 * fromException, which logs an ErrorOccurred event and returns a result with no profile info.
 */
package login

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import app.ngp.graphql.PlayRequest
import app.ngp.graphql.ProfileSwitchData
import status.CommonStatus
import app.lifecycle2.MessageStatusError
import app.lifecycle2.ErrorCode as StatusError
import app.graphql.types.EntityTypes
import app.graphql.types.ErrorCode
import app.graphql.types.ProfileKind

class ProfileFetcher(
	appConfig: GraphQLRepository,
	@JvmField val gamerProfileId: String,
	sessionId: String?
) {
	@JvmField
	val repository: GraphQLRepository = appConfig

	/**
	 * A null sessionId is sent as an empty pin, so the request always carries a non-null value.
	 */
	@JvmField
	val request =  PlayRequest(
		profileGuid = gamerProfileId,
		profileAccessPin = sessionId ?: "",
		gameplaySessionId = NetflixPlatformProvider.gamePlaySessionId
	)

	suspend fun fetch(): ProfileResult {
		// Apollo's dataAssertNoErrors throws when the response has GraphQL errors or no data, so
		// those cases land in the catch block together with transport and cast failures.
		try {
			val data = (this.repository.execute(this.request).dataAssertNoErrors as ProfileSwitchData)
			return fromResponse(data)
		} catch (e: Exception) {
			var code = StatusCode.i1
			val trace = e.printStackTrace()
			Log.error(FetchContinuation2.decode(""), trace.toString())
			// Network failures get StatusCode.v0 so they are reported apart from every other
			// exception, which keeps i1.
			if (e is ApolloNetworkException) {
				code = StatusCode.v0
			}
			return fromException(MessageStatusError(code))
		}
	}

	companion object {
		/**
		 * The error event is logged on every call, before the result is built. The message text is
		 * copied into the result only when the status says it is retryable, so callers see text
		 * only for errors marked that way.
		 */
		fun fromException(e: StatusError): ProfileResult {
			Logger.INSTANCE.logEvent(
				ErrorOccurred(
					null,
					ErrorType.profile,
					ErrorDetails(e.statusCode.code.toString(), e.statusCode.name, null, null, null),
					NetflixPlatformProvider.gamePlaySessionId
				)
			)
			return ProfileResult(status = e, profileInfo = null, localizedMessage = if (e.isRetryable()) e.getMessage() else null)
		}

		fun fromResponse(response: ProfileSwitchData): ProfileResult {

			// A null profileSwitch matches neither typename check and falls through to the
			// unknown-error path at the end.
			if (response.profileSwitch?.typename == ProfileKind.profileSwitchSuccess.type.name) {
				// A successful switch carries the authenticated user, the access token and the profile
				val data = response.profileSwitch!!.onNGPProfileSwitchSuccess
				if (data != null) {
					val profileId = data.ngpProfile.profileId
					// A null or empty profile id is not treated as success. A missing
					// authenticated user still succeeds, with an empty gamerProfileId.
					if (profileId != null && profileId.length > 0) {
						return ProfileResult(
							status = CommonStatus.OK,
							profileInfo = PlayerProfileInfo(
								gamerProfileId = data.ngpAuthenticatedUser?.id ?: "",
								accessToken = data.accessToken.token,
								playerId = profileId
							)
						)
					}
					// Without a profile id the switch is reported as an error
					val status = CommonStatus.PROFILE_NOT_FOUND
					Log.error(FetchContinuation2.decode(""), FetchContinuation2.decode("") + status)
					return fromException(status)
				}
			} else if (response.profileSwitch?.typename == EntityTypes.profileSwitchFailure.type.name) {
				// If the received profile switch result type is a failure type
				val data = response.profileSwitch!!.onNGPProfileSwitchFailure
				if (data != null) {
					Log.error(
						FetchContinuation2.decode(""),
						FetchContinuation2.decode("") + data.reason + FetchContinuation2.decode("") +
							EntityTypes.profileSwitchFailure.type.name
					)
					// The server's reason and localized string go through StatusMapper3, which
					// attaches the text and marks the error retryable when a value is present.
					return fromException(StatusMapper3.fromErrorCode(data.reason, data.localizedString))
				}
			}

			// This is reached for an unknown typename, a null profileSwitch, or a matching
			// typename whose fragment is null, and each is reported as UNKNOWN__.
			Log.error(FetchContinuation2.decode(""), FetchContinuation2.decode("") + response.profileSwitch?.typename)

			return fromException(
				StatusMapper3.fromErrorCode(
					errorCode = ErrorCode.UNKNOWN__,
					localizedString = null
				)
			)
		}
	}
}
