package app.msl.auth;

import java.util.HashMap;

/** An entity authentication scheme, known by its name; each instance registers itself. */
public class EntityType {
    public static final HashMap<String, EntityType> registry = new HashMap<String, EntityType>();

    public static final EntityType RSA = new EntityType("RSA");
    public static final EntityType EC = new EntityType("ECC");
    public static final EntityType PRESHARED = new EntityType("PSK");

    public final String name;

    public EntityType(String name) {
        this.name = name;
        synchronized (registry) {
            registry.put(name, this);
        }
    }

    public static EntityType getScheme(String name) {
        synchronized (registry) {
            return registry.get(name);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || (obj instanceof EntityType && ((EntityType) obj).name.equals(name));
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
