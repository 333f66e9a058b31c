package com.netflix.nfgsdk.internal.playeridentity

import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import identity.handles.RelationshipFlatMap

/** Suggests handles for the current profile and hears how a handle it suggested was saved. */
interface AutoHandleAgent {
    fun onSetHandleResult(result: SetHandleRequest.Result)

    suspend fun fetchSuggestedHandle(): RelationshipFlatMap

    fun suggestHandleTooltipShown()

    suspend fun usePrefetchedSuggestedHandle(): RelationshipFlatMap
}
