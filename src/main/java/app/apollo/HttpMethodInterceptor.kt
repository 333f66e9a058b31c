package app.apollo

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import kotlinx.coroutines.flow.Flow

/** Sends queries with [queryMethod] and mutations with [mutationMethod]. */
class HttpMethodInterceptor(
    private val queryMethod: HttpMethod,
    private val mutationMethod: HttpMethod,
) : ApolloInterceptor {
    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain,
    ): Flow<ApolloResponse<D>> {
        val method = if (request.operation is Mutation) mutationMethod else queryMethod
        return chain.proceed(request.newBuilder().httpMethod(method).build())
    }
}
