package achievements

import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import game.achievements.AchievementClient

/**
 * The GraphQL side of the achievements store: the repository that runs the operations (null until
 * the user agent hands it over) and the client that their errors are reported to.
 */
interface AchievementNetwork {
    var repository: GraphQLRepository?
    val listener: AchievementClient

    val graphQlRepo: GraphQLRepository? get() = repository
    val graphQL: GraphQLRepository? get() = repository
    val networkConfig: AchievementClient get() = listener
    val client: AchievementClient get() = listener
}

/** The same network under the name the unlock path casts it to. */
typealias GraphQLNetwork = AchievementNetwork
