/*
 * The client is assembled once at construction. Its network transport combines a request composer
 * for the configured base URL, the config's Volley-backed engine and, optionally, a token
 * interceptor taken from the achievements provider singleton.
 */
package graphql.client

import app.apollo.HttpMethodInterceptor
import app.apollo.HttpRequestComposer
import app.lifecycle.AchievementsProvider
import auth.ITokenSource
import auth.TokenInterceptor
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.network.http.HttpNetworkTransport
import com.netflix.mediaclient.Log
import graphql.config.GraphQlConfigSource
import kotlinx.coroutines.Dispatchers
import provider.AchievementsProviderImpl

/**
 * Builds an [ApolloClient] on the IO dispatcher, wired to the configured GraphQL
 * endpoint and HTTP engine, adding a token interceptor when a token source is available.
 */
internal class ApolloClientFactory(
    config: GraphQlConfig,
) {
    /**
     * Stored as GraphQlConfigSource, but buildClient casts it back to GraphQlConfig, which holds
     * because the constructor only accepts GraphQlConfig.
     */
    private val config: GraphQlConfigSource = config
    private val ioDispatcher= Dispatchers.IO
    /**
     * Built during construction, so config and ioDispatcher must be declared above it;
     * initializers run in order, and buildClient would otherwise read them before they are set.
     */
    val apolloClient = buildClient()


    fun buildClient(): ApolloClient {
        Log.d(ApolloLogTag.logTag, "Building ApolloClient")
        val apolloClientBuilder = ApolloClient.Builder().requestedDispatcher(ioDispatcher)
        val httpNetworkTransportBuilder = HttpNetworkTransport.Builder().apply {
            httpRequestComposer(HttpRequestComposer((config as GraphQlConfig).graphQlBaseUrl))
            httpEngine((config as GraphQlConfig).requestSenderAdapter)
            getTokenSource()?.let {
                addInterceptor(TokenInterceptor(it))
            }
        }
        apolloClientBuilder.networkTransport(httpNetworkTransportBuilder.build())
        apolloClientBuilder.addInterceptor(HttpMethodInterceptor(HttpMethod.Post, HttpMethod.Post))
        return apolloClientBuilder.build()
    }

    /**
     * Returns null when no provider instance exists, and the client is then built without a
     * TokenInterceptor; the check happens only at build time.
     */
    private fun getTokenSource() : ITokenSource? {
        val achievementsProvider = AchievementsProvider.getInstance()
        if (achievementsProvider != null) {
            return (achievementsProvider as AchievementsProviderImpl).tokenSource
        }
        return null
    }
}
