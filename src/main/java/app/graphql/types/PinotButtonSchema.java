package app.graphql.types;

import com.apollographql.apollo3.api.UnionType;

public abstract class PinotButtonSchema {
    public static final PinotButtonTypeProvider companion = new PinotButtonTypeProvider(null);
    /**
     * Union of seven member types; every member companion is read when this class first
     * initializes.
     */
    public static final UnionType type = new UnionType("PinotButton", PinotButtonMemberA.companion.getType(), PinotButtonMemberB.companion.getType(), PinotButtonMemberC.companion.getType(), PinotButtonMemberD.companion.getType(), PinotButtonMemberE.companion.getType(), PinotButtonMemberF.companion.getType(), PinotButtonMemberG.companion.getType());
}
