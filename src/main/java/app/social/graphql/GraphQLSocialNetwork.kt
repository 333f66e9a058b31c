package app.social.graphql

import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/** The social network reached through the platform's GraphQL repository, which the social agent sets once it is ready. */
class GraphQLSocialNetwork : SocialNetwork {
    var repository: GraphQLRepository? = null

    val graphQLRepository: GraphQLRepository? get() = repository
}
