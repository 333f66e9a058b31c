package auth

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain

/** Adds the current token of [tokenSource] to each GraphQL HTTP request. */
class TokenInterceptor(private val tokenSource: ITokenSource) : HttpInterceptor {
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val token = tokenSource.getToken() ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().addHeader("Authorization", "Bearer $token").build())
    }
}
