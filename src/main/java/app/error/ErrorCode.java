package app.error;

/** A message-layer error: its message, its number and its category. */
public class ErrorCode {
    public static final ErrorCode
            ENCODING_ERROR = new ErrorCode("Error encoding or parsing data.", 1001, ErrorCategory.COMMON),
            DECODE_FAILED = new ErrorCode("Error decoding data.", 1002, ErrorCategory.COMMON),
            UNRECOGNIZED_KEY_EXCHANGE_SCHEME = new ErrorCode("Unrecognized key exchange scheme.", 1003, ErrorCategory.COMMON),
            MISSING_KEY_EXCHANGE_FACTORY = new ErrorCode("No factory for the key exchange scheme.", 1004, ErrorCategory.COMMON),
            KEY_MISSING = new ErrorCode("Key missing.", 1005, ErrorCategory.COMMON),
            ANONYMOUS_KEY_MISSING = new ErrorCode("Anonymous key missing.", 1006, ErrorCategory.COMMON),
            ENCRYPT_KEY_MISSING = new ErrorCode("Encryption key missing.", 1007, ErrorCategory.COMMON),
            DECRYPT_KEY_MISSING = new ErrorCode("Decryption key missing.", 1008, ErrorCategory.COMMON),
            SIGN_KEY_MISSING = new ErrorCode("Signing key missing.", 1009, ErrorCategory.COMMON),
            SIGNING_KEY_MISSING = new ErrorCode("No signing key for the session.", 1010, ErrorCategory.COMMON),
            VERIFY_KEY_MISSING = new ErrorCode("Verification key missing.", 1011, ErrorCategory.COMMON),
            SIGNATURE_DECODE_ERROR = new ErrorCode("Error decoding the signature.", 1012, ErrorCategory.COMMON),
            MASTER_TOKEN_MISSING = new ErrorCode("Master token missing.", 1013, ErrorCategory.COMMON),
            USER_TOKEN_MASTER_TOKEN_MISMATCH = new ErrorCode("User token is not bound to the master token.", 1014, ErrorCategory.COMMON),
            USER_TOKEN_MASTER_TOKEN_NOT_FOUND = new ErrorCode("Master token of the user token not found.", 1015, ErrorCategory.COMMON),
            SERVICE_TOKEN_MASTER_TOKEN_NOT_FOUND = new ErrorCode("Master token of the service token not found.", 1016, ErrorCategory.COMMON),
            SERVICE_TOKEN_USER_TOKEN_NOT_FOUND = new ErrorCode("User token of the service token not found.", 1017, ErrorCategory.COMMON),
            NULL_ENTRY_NAME = new ErrorCode("Entry name missing.", 1018, ErrorCategory.COMMON),
            ENTRY_NOT_FOUND = new ErrorCode("Entry not found.", 1019, ErrorCategory.COMMON),
            UNHANDLED_SERVER_ERROR = new ErrorCode("Unhandled server error.", 1020, ErrorCategory.COMMON),
            CIPHER_ERROR = new ErrorCode("Error enciphering or deciphering data.", 1021, ErrorCategory.COMMON),
            SIGNATURE_ERROR = new ErrorCode("Error signing or verifying data.", 1022, ErrorCategory.COMMON),
            ENCRYPT_NOT_SUPPORTED = new ErrorCode("The key does not encrypt.", 1023, ErrorCategory.COMMON),
            ENTITY_NOT_PERMITTED = new ErrorCode("The entity may not authenticate with this scheme.", 1024, ErrorCategory.COMMON);

    public final String message;
    public final int internalCode;
    public final ErrorCategory category;

    public ErrorCode(String message, int internalCode, ErrorCategory category) {
        this.message = message;
        this.internalCode = internalCode;
        this.category = category;
    }

    @Override
    public String toString() {
        return internalCode + ": " + message;
    }
}
