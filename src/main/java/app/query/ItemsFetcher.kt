package app.query

import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

import inputs.SdkConfigInput
import app.graphql.types.SdkConfigParams

import queries.SdkConfigData
import queries.SdkConfigItems
import queries.SdkConfigQuery

import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository as AppConfig

class ItemsFetcher(
    val params: SdkConfigInput,
    repository: AppConfig,
) {
    val repository: GraphQLRepository = repository

    suspend fun fetch(): SdkConfigItems? {
        // Because params is non-null, the input is always sent as Optional.Present.
        val response = repository.query(
            SdkConfigQuery(SdkConfigParams(Optional.presentIfNotNull(params))),
        )
        // This throws on GraphQL errors or absent data. A null return means only that the items
        // field was null.
        return (response.dataAssertNoErrors as SdkConfigData).items
    }
}
