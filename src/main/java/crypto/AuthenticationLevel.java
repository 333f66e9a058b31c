package crypto;

/** How far an entity's keys are trusted. */
public enum AuthenticationLevel {
    TRUSTED
}
