package access

import app.ngp.graphql.NgpVendAuthCodeData
import app.ngp.graphql.NgpVendPlayerAuthorizationCode
import app.ngp.graphql.OnNGPVendPlayerAuthorizationCodeError
import app.ngp.graphql.OnNGPVendPlayerAuthorizationCodeSuccess
import cl.ClLogger
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GetPlayerAuthCodeError
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import model.ProfileData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The auth code is the server's: its parsed answer is fed to the project's request through the request layer's seam. */
@RunWith(RobolectricTestRunner::class)
class PlayerAuthCodeRequestTest {
    private fun codeFor(answer: NgpVendPlayerAuthorizationCode) = runBlocking {
        val repository = object : GraphQLRepository {
            @Suppress("UNCHECKED_CAST")
            override suspend fun <D : Operation.Data> execute(operation: Operation<D>): ApolloResponse<D> =
                ApolloResponse.Builder(operation, UUID.randomUUID(), NgpVendAuthCodeData(answer) as D).build()

            override suspend fun <D : Query.Data> fetchForProfile(query: Query<D>, profileGuid: String?, requestUuid: String?) =
                execute(query)
        }
        val signedIn = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, method, _ ->
            when (method.name) {
                "getGraphQLRepository" -> repository
                "getCurrentProfile" -> UserProfileImpl(ProfileData("p-1"))
                else -> null
            }
        } as UserAgent
        PlayerAuthCodeRequest(ClLogger(), "player-1").requestAuthCode(signedIn)
    }

    @Test
    fun theServersCodeIsHandedOnAndARefusalIsLoggedWithItsDescription() {
        val logged = CopyOnWriteArrayList<Any>()
        Logger.addEventListener { logged += it }
        assertEquals("code-1", codeFor(NgpVendPlayerAuthorizationCode("NGPVendPlayerAuthorizationCodeSuccess",
            OnNGPVendPlayerAuthorizationCodeSuccess("code-1"), null)).data)
        val refused = codeFor(NgpVendPlayerAuthorizationCode("NGPVendPlayerAuthorizationCodeError",
            null, OnNGPVendPlayerAuthorizationCodeError("not entitled")))
        assertNull(refused.data)
        assertEquals("not entitled" to "player-1",
            (logged.last { it is GetPlayerAuthCodeError } as GetPlayerAuthCodeError).let { it.errorDetails?.errorName to it.playerId })
    }
}
