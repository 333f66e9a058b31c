package app.msl.auth;

/** The entity authentication schemes of the client's own identity. */
public final class AuthSchemeType extends EntityType {
    public static final AuthSchemeType KEY_EXCHANGE = new AuthSchemeType("KEYX");
    public static final AuthSchemeType IDENTITY = new AuthSchemeType("NONE");

    public AuthSchemeType(String name) {
        super(name);
    }
}
