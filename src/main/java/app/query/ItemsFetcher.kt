/*
 * Requests the SDK configuration for one device by wrapping its DeviceInfo in the query
 * parameters, then returns the config block from the response data.
 */
package app.query

import com.apollographql.apollo3.api.Optional
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

import app.graphql.types.DeviceInfo
import app.graphql.types.SdkConfigParams

import app.ngp.graphql.NgpSdkConfigData as SdkConfigData
import app.ngp.graphql.NgpSdkConfig as SdkConfigItems
import app.ngp.graphql.NgpSdkConfigQuery as SdkConfigQuery


class ItemsFetcher(
    val params: DeviceInfo,
    repository: GraphQLRepository,
) {
    val repository: GraphQLRepository = repository

    suspend fun fetch(): SdkConfigItems? {
        // presentIfNotNull marks the device info as a present optional argument, so it is sent
        // with the query.
        val response = repository.query(
            SdkConfigQuery(SdkConfigParams(Optional.presentIfNotNull(params))),
        )
        return (response.dataAssertNoErrors as SdkConfigData).ngpSdkConfig
    }
}
