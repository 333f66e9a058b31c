package app.graphql.types;

import com.apollographql.apollo3.api.ObjectType;

public abstract class SdkConfigSchema {
    public static final SdkConfigTypeProvider companion = new SdkConfigTypeProvider(null);
    /**
     * Interface-free object type; its name must equal the schema typename exactly.
     */
    public static final ObjectType type = new ObjectType("NGPSdkConfig", null, null, 6, null);
}
