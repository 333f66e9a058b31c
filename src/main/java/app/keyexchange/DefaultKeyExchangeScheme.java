package app.keyexchange;

/** Regular key exchange scheme enumeration. */
public final class DefaultKeyExchangeScheme extends KeyExchangeScheme {
    public static final DefaultKeyExchangeScheme DEFAULT;

    static {
        // each instance registers itself in the scheme registry
        new DefaultKeyExchangeScheme(AsymmetricKeyRequestData.decodeString(""));
        DEFAULT = new DefaultKeyExchangeScheme(AsymmetricKeyRequestData.decodeString(""));
        new DefaultKeyExchangeScheme(AsymmetricKeyRequestData.decodeString(""));
        new DefaultKeyExchangeScheme(AsymmetricKeyRequestData.decodeString(""));
    }

    public DefaultKeyExchangeScheme(final String name) {
        super(name);
    }
}
