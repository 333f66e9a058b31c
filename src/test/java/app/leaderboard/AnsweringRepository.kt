package app.leaderboard

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import model.ProfileData
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import java.lang.reflect.Proxy
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Test double of the request layer (no server answers in the tests): records each operation handed to it
 * and answers with the parsed data (or throws) that [data] gives, with [errors] as the server's errors.
 */
class AnsweringRepository(private val errors: List<Error>? = null, private val data: (Operation<*>) -> Operation.Data?) :
    GraphQLRepository {
    val asked = CopyOnWriteArrayList<Operation<*>>()

    @Suppress("UNCHECKED_CAST")
    override suspend fun <D : Operation.Data> execute(operation: Operation<D>): ApolloResponse<D> {
        asked.add(operation)
        return ApolloResponse.Builder(operation, UUID.randomUUID(), data(operation) as D?).errors(errors).build()
    }

    override suspend fun <D : Query.Data> fetchForProfile(query: Query<D>, profileGuid: String?, requestUuid: String?) = execute(query)

    /** A user agent with [profileGuid] selected, the account's [profiles], whose operations go to this repository. */
    fun userAgent(profileGuid: String?, profiles: List<String> = emptyList()): UserAgent = proxy(UserAgent::class.java) {
        when (it) {
            "getCurrentProfileGuid" -> profileGuid
            "getCurrentProfile" -> profileGuid?.let { guid -> UserProfileImpl(ProfileData(guid)) }
            "getGraphQLRepository" -> this
            "getAllProfiles" -> profiles.map { guid -> proxy(UserProfile::class.java) { guid } }.toTypedArray()
            else -> null
        }
    }

    private fun <T> proxy(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> answer(m.name) })
}
