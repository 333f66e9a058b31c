package login

import app.lifecycle2.DeviceIdStatuses
import app.ngp.graphql.NgpLogout
import app.ngp.graphql.NgpLogoutData
import app.ngp.graphql.NgpLogoutSuccess
import app.ngp.graphql.OnNGPLogoutFailure
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import logout.LogoutRequestCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LogoutManagerTest {

    /** Answers every operation with the one logout outcome it was given; without one, the network is down. */
    private class AnsweringRepository(private val logout: NgpLogout?) : GraphQLRepository {
        @Suppress("UNCHECKED_CAST")
        override suspend fun <D : Operation.Data> execute(operation: Operation<D>): ApolloResponse<D> =
            ApolloResponse.Builder(operation, UUID.randomUUID(), NgpLogoutData(logout ?: throw ApolloNetworkException("offline")) as D).build()

        override suspend fun <D : Query.Data> fetchForProfile(query: Query<D>, profileGuid: String?, requestUuid: String?) =
            execute(query)
    }

    private fun logoutWith(logout: NgpLogout?): Pair<String?, Status> {
        val done = CountDownLatch(1)
        var result: Pair<String?, Status>? = null
        LogoutManager(AnsweringRepository(logout), object : LogoutRequestCallback {
            override fun onLogoutRequestDone(userIdOrReason: String?, status: Status) {
                result = userIdOrReason to status
                done.countDown()
            }
        }).startLogout()
        assertTrue(done.await(10, TimeUnit.SECONDS))
        return result!!
    }

    @Test
    fun successHandsBackTheUserAndFailureItsReason() {
        assertEquals("user-1" to DeviceIdStatuses.SUCCESS,
            logoutWith(NgpLogout("NGPLogoutSuccess", NgpLogoutSuccess("user-1"), null)))
        assertEquals("token revoked" to DeviceIdStatuses.GENERIC_ERROR,
            logoutWith(NgpLogout("NGPLogoutFailure", null, OnNGPLogoutFailure("NGPLogoutFailure", "token revoked"))))
        assertEquals(null to DeviceIdStatuses.GENERIC_ERROR, logoutWith(NgpLogout("Other", null, null)))
        assertEquals(DeviceIdStatuses.GENERIC_ERROR, logoutWith(null).second)
    }
}
