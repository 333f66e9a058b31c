/*
 * Defines the Apollo union type NGPVendPlayerAuthorizationCodeOutcome with two member object types
 * in a fixed order, plus a shared companion provider.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class VendPlayerAuthorizationCodeOutcomeSchema {
    public static final UnionTypeProviderA companion = UnionTypeProviderA.INSTANCE;
    public static final UnionType type = new UnionType("NGPVendPlayerAuthorizationCodeOutcome", VendOutcomeMemberA.INSTANCE.getType(), VendOutcomeMemberB.INSTANCE.getType());
}
