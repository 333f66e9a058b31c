package token;

/** Which of the two key descriptors a key is. */
public enum KeyKind {
    PRIMARY,
    SECONDARY
}
