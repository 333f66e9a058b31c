/*
 * Defines the Apollo union type SSOTokenRenewalOutcome, whose two members are the success and
 * failure object types, plus a companion provider.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class SsoTokenRenewalOutcomeSchema {
    public static final UnionTypeProviderC companion = UnionTypeProviderC.INSTANCE;
    public static final UnionType type = new UnionType("SSOTokenRenewalOutcome", SsoTokenRenewalSuccess.INSTANCE.getType(), SsoTokenRenewalFailure.INSTANCE.getType());
}
