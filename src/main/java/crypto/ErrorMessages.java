package crypto;

/** Joins an error's message with the data it is about. */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String format(String message, Object data) {
        return message + " " + data;
    }
}
