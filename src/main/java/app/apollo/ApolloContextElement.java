/*
 * Defines a single element type for an Apollo ExecutionContext, so an instance can be combined
 * into a context and found again by its key. Each combining and lookup method forwards to the
 * library's DefaultImpls helpers, passing this element. Only getKey is specific to this type: it
 * returns the shared static companion key.
 */
package app.apollo;

import com.apollographql.apollo3.api.ExecutionContext;

import kotlin.jvm.functions.Function2;

public final class ApolloContextElement implements ExecutionContext.Element {
    /**
     * getKey returns this one object for every instance, so all instances of this element report
     * the same key.
     */
    public static final ApolloContextKey companion = new ApolloContextKey(null);

    @Override
    public final <R> R fold(R r, Function2<? super R, ? super ExecutionContext.Element, ? extends R> function2) {
        // Java classes do not inherit the bodies of Kotlin interface methods, so each override
        // calls the generated DefaultImpls method explicitly.
        return ExecutionContext.Element.DefaultImpls.fold(this, r, function2);
    }

    @Override
    public final <E extends ExecutionContext.Element> E get(ExecutionContext.Key<E> key) {
        return ExecutionContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final ExecutionContext minusKey(ExecutionContext.Key<?> key) {
        return ExecutionContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final ExecutionContext plus(ExecutionContext executionContext) {
        return ExecutionContext.Element.DefaultImpls.plus(this, executionContext);
    }

    @Override
    public final ExecutionContext.Key getKey() {
        return companion;
    }
}
