package app.session;

/** A store of the public keys that key exchange looks its key pairs up in (the RSA key store is one). */
public interface RelationshipFlatMap {
}
