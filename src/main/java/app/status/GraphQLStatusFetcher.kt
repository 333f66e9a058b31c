/*
 * Requests a websocket access token through a GraphQL mutation and turns the outcome into a
 * GraphQlResult. Success gives a SessionResult carrying the token and nonce; any other outcome
 * gives a StatusResult with a status code and message. fetchStatus runs the mutation through the
 * repository and passes the token fields to mapResponse, which chooses the result by the
 * response's typename. The message strings live in the companion and are filled by initStrings
 * when the companion is first loaded.
 */
package app.status

import app.graphql.types.AccessTokenObjectType
import app.graphql.types.ObjectTypeConstants12
import app.ngp.graphql.WebsocketAccessTokenData
import app.ngp.graphql.WebsocketAccessTokenFields
import app.ngp.graphql.WebsocketAccessTokenMutation
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import requests.DefaultRequestConfig

class GraphQLStatusFetcher(
  val repository: GraphQLRepository,
  val queryId: String
) {
  suspend fun fetchStatus(): GraphQlResult {
    val mutation = WebsocketAccessTokenMutation(queryId)
    return try {
      val response = repository.execute(mutation, DefaultRequestConfig, null)
      val data: WebsocketAccessTokenData? = response.data
      // A missing data object and a missing accessToken both reach mapResponse as null and become
      // UNEXPECTED_RESPONSE.
      mapResponse(data?.accessToken)
    } catch (apolloException: ApolloException) {
      // Network failures map to NETWORK_ERROR and any other Apollo failure maps to REQUEST_FAILED.
      // A null exception message is appended as the text "null". Exceptions that are not
      // ApolloException are not caught and reach the caller.
      StatusResult(
        if (apolloException is ApolloNetworkException) StatusCode.NETWORK_ERROR else StatusCode.REQUEST_FAILED,
        exceptionPrefix + apolloException.message
      )
    }
  }

  companion object {
    private lateinit var deniedMsg: String

    private lateinit var missingErrorMsg: String

    private lateinit var unsupportedTypeMsg: String

    private lateinit var exceptionPrefix: String

    private lateinit var nullResponseMsg: String

    private lateinit var queryIdParamName: String

    private lateinit var failedMsg: String

    private lateinit var stateErrorMsg: String

    private lateinit var unexpectedTypePrefix: String

    private lateinit var missingTokenMsg: String

    private lateinit var repositoryParamName: String

    private lateinit var unavailableMsg: String

    init {
      initStrings(false)
    }

    /**
     * Maps the token result to a [SessionResult], or to a [StatusResult] when the response holds
     * an error, lacks data or has an unexpected type.
     */
    fun mapResponse(fields: WebsocketAccessTokenFields?): GraphQlResult {
      if (fields == null) {
        return StatusResult(StatusCode.UNEXPECTED_RESPONSE, nullResponseMsg)
      }
      val typename = fields.typename
      val result: GraphQlResult
      if (typename == AccessTokenObjectType.type.name) {
        val token = fields.token
        // The typename names the access-token type but no token object is present. This counts as
        // a failed request, not as a malformed response.
        result = if (token != null) {
          SessionResult(token.gamingWebSocketAccessToken, token.nonceB64)
        } else {
          StatusResult(StatusCode.REQUEST_FAILED, missingTokenMsg)
        }
      } else if (typename == ObjectTypeConstants12.type.name) {
        val error = fields.error
        result = if (error != null) {
          // The branch is chosen by the enum ordinal, so the mapping follows the declaration order
          // of the reason enum. The first three constants get specific codes, and any later one
          // falls to UNEXPECTED_RESPONSE with the reason named in the message.
          when (error.reason.ordinal) {
            0 -> StatusResult(StatusCode.TOKEN_DENIED, deniedMsg)
            1 -> StatusResult(StatusCode.REQUEST_FAILED, failedMsg)
            2 -> StatusResult(StatusCode.TOKEN_UNAVAILABLE, unavailableMsg)
            else -> StatusResult(
              StatusCode.UNEXPECTED_RESPONSE,
              unexpectedTypePrefix + error.reason
            )
          }
        } else {
          StatusResult(StatusCode.REQUEST_FAILED, missingErrorMsg)
        }
      } else {
        result = StatusResult(StatusCode.UNEXPECTED_RESPONSE, unsupportedTypeMsg)
      }
      return result
    }

    fun initStrings(again: Boolean) {
      if (again) {
        initStrings(false)
      }
      deniedMsg = SessionResult.decodeString("")
      missingErrorMsg = SessionResult.decodeString("")
      unsupportedTypeMsg = SessionResult.decodeString("")
      exceptionPrefix = SessionResult.decodeString("")
      nullResponseMsg = SessionResult.decodeString("")
      queryIdParamName = SessionResult.decodeString("")
      failedMsg = SessionResult.decodeString("")
      stateErrorMsg = SessionResult.decodeString("")
      unexpectedTypePrefix = SessionResult.decodeString("")
      missingTokenMsg = SessionResult.decodeString("")
      repositoryParamName = SessionResult.decodeString("")
      unavailableMsg = SessionResult.decodeString("")
    }
  }
}
