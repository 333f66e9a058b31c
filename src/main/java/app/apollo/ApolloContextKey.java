package app.apollo;

import com.apollographql.apollo3.api.ExecutionContext;

/** The key that an Apollo execution context keeps its ApolloContextElement under. */
public final class ApolloContextKey implements ExecutionContext.Key<ApolloContextElement> {
    public ApolloContextKey(Object unused) {
    }
}
