package context;

/** Why a message asks for the entity's authentication data again (none is named yet). */
public enum AuthRequestReason {
}
