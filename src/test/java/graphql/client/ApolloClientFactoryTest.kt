package graphql.client

import app.ngp.graphql.AggregatedStatQuery
import app.ngp.graphql.NgpCheckAccessMutation
import app.request.DataRequestSender
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApolloClientFactoryTest {

    @Test
    fun operationsGoOutByNameIdAndVariablesWithoutTheirDocument() {
        val sent = mutableListOf<NetflixApolloMslVolleyRequest>()
        val client = ApolloClientFactory(GraphQlConfig("http://localhost/graphql", object : DataRequestSender {
            override fun enqueueRequest(request: NetflixDataRequest?): Boolean {
                sent += request as NetflixApolloMslVolleyRequest
                return false
            }
        })).apolloClient
        runBlocking {
            runCatching { client.query(AggregatedStatQuery("kills")).execute() }
            runCatching { client.mutation(NgpCheckAccessMutation("ngp", null, "session")).execute() }
        }

        val expected = listOf(
            Triple(AggregatedStatQuery.OPERATION_NAME, AggregatedStatQuery.OPERATION_ID, """{"aggregatedStatName":"kills"}"""),
            Triple(NgpCheckAccessMutation.OPERATION_NAME, NgpCheckAccessMutation.OPERATION_ID,
                """{"ngpToken":"ngp","gamerAccessToken":null,"gameplaySessionId":"session"}"""),
        )
        assertEquals(2, sent.size)
        sent.zip(expected).forEach { (request, operation) ->
            val body = JSONObject(request.getRequestBody())
            assertEquals(1, request.requestMethod)
            assertEquals(operation.first, request.getOperationName())
            assertEquals(operation.first, body.getString("operationName"))
            assertEquals(operation.second, body.getJSONObject("extensions").getJSONObject("persistedQuery").getString("sha256Hash"))
            assertEquals(JSONObject(operation.third).toString(), body.getJSONObject("variables").toString())
            assertFalse(body.has("query"))
        }
    }
}
