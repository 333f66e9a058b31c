package token;

/** The kind of key pair a stored key belongs to. */
public enum ChannelType {
    DEFAULT,
    EC,
    RSA
}
