/*
 * Named key exchange schemes that add themselves to a shared static name-to-scheme map when they
 * are constructed. The static block registers five names when the class loads. Equality, hashing
 * and toString depend only on the name.
 */
package app.keyexchange;

import java.util.HashMap;

public class KeyExchangeScheme {

    /** Key: scheme name {@code String} Value: scheme {@code KeyExchangeScheme} */
    public static final HashMap<String,KeyExchangeScheme> registry = new HashMap<String,KeyExchangeScheme>();

    static {
        // each instance registers itself in the registry
        new KeyExchangeScheme(AsymmetricKeyRequestData.decodeString(""));
        new KeyExchangeScheme(AsymmetricKeyRequestData.decodeString(""));
        new KeyExchangeScheme(AsymmetricKeyRequestData.decodeString(""));
        new KeyExchangeScheme(AsymmetricKeyRequestData.decodeString(""));
        new KeyExchangeScheme(AsymmetricKeyRequestData.decodeString(""));
    }

    public final String name;

    /**
     * Every construction writes to the registry, including subclass instances such as those
     * created by DefaultKeyExchangeScheme.
     */
    public KeyExchangeScheme(final String name) {
        this.name = name;

        // Writes are serialized on the map itself. A later scheme with the same name replaces the
        // earlier entry.
        synchronized (registry) {
            registry.put(name, this);
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof KeyExchangeScheme)) return false;
        final KeyExchangeScheme that = (KeyExchangeScheme)obj;
        // Two schemes are equal when their names match, even if only one of them is the registered
        // entry.
        return this.name.equals(that.name);
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return name;
    }
}
