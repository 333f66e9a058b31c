package app.msl.auth;

/** Reads the entity authentication classes' hidden strings; decodes nothing (see the README). */
final class PlayerFlowQuery {
    private PlayerFlowQuery() {
    }

    static String decode(String hidden) {
        return hidden;
    }
}
