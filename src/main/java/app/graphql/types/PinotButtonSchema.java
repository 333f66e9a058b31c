/*
 * Defines the Apollo union type PinotButton with seven member object types in a fixed order, and
 * exposes a shared companion provider instance alongside it.
 */
package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class PinotButtonSchema {
    public static final UnionTypeProviderB companion = UnionTypeProviderB.INSTANCE;
    public static final UnionType type = new UnionType("PinotButton", PinotButtonMemberA.INSTANCE.getType(), PinotButtonMemberB.INSTANCE.getType(), PinotButtonMemberC.INSTANCE.getType(), PinotButtonMemberD.INSTANCE.getType(), PinotButtonMemberE.INSTANCE.getType(), PinotButtonMemberF.INSTANCE.getType(), PinotButtonMemberG.INSTANCE.getType());
}
