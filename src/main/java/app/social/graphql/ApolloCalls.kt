package app.social.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

/** The response's data; throws the ApolloException of its GraphQL errors, as Apollo's dataAssertNoErrors does. */
fun <D : Operation.Data> ApolloResponse<D>.dataAssertNoErrors(): D = dataAssertNoErrors
