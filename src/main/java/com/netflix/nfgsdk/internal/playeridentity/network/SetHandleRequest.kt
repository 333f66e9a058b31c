package com.netflix.nfgsdk.internal.playeridentity.network

import app.ngp.graphql.Handle
import app.ngp.graphql.UpiSetHandleMutation
import com.netflix.mediaclient.service.user.UserAgent
import identity.autohandle.FetchAchievementContinuation

/** Sets the current profile's handle on the server; the server's answer decides the result. */
class SetHandleRequest(private val userAgent: UserAgent, private val handle: String) {
    /** Ok with the saved handle, or Error with the refusal's type name or the failure. */
    data class Result(val status: FetchAchievementContinuation, val handle: Handle?, val error: Any? = null)

    suspend fun execute(): Result = try {
        val response = userAgent.graphQLRepository.mutate(UpiSetHandleMutation(handle))
        val answer = response.data?.upiSetHandle
        val saved = answer?.onUPISetHandleSuccess
        if (saved != null) {
            Result(FetchAchievementContinuation.Ok, saved.handle)
        } else {
            Result(FetchAchievementContinuation.Error, null, answer?.__typename ?: response.errors?.firstOrNull()?.message)
        }
    } catch (e: Exception) {
        Result(FetchAchievementContinuation.Error, null, e)
    }
}
