/*
 * Error with a fixed status that is never retryable and has no message, offered as three shared
 * instances. Its static decoder fills the text fields of the classes here from a lazily built key
 * table.
 */
package app.lifecycle2;

import com.netflix.mediaclient.StatusCode;

public final class NullMessageStatusError extends ErrorCode {
  static String toStringPrefix;
  /**
   * Null until the first decryptString call builds it; it is never rebuilt afterward.
   */
  public static char[] decodeTable;
  /** A push-consent answer without infos. */
  public static final NullMessageStatusError NULL_MESSAGE = new NullMessageStatusError(StatusCode.PUSH_CONSENT_REGISTER_FAILED);
  /**
   * Shared instance carrying the OK status.
   */
  public static final NullMessageStatusError DEFAULT = new NullMessageStatusError(StatusCode.OK);
  public static final NullMessageStatusError NULL_MESSAGE_PROFILE = new NullMessageStatusError(StatusCode.PUSH_CONSENT_REVOKE_FAILED);

  public NullMessageStatusError(StatusCode status) {
    this.status = status;
  }

  public static void initStrings(boolean repeat) {
    if (repeat) initStrings(false);
    toStringPrefix = decryptString("");
  }

  // Builds the shared key table on first use, then XORs each character with it.
  public static String decryptString(String encoded) {
    char[] table = decodeTable;
    int index = 0;
    if(table == null) {
      // Each entry derives from the previous value and its position, and the modulo keeps every
      // entry in 0 to 62; the fixed size means inputs must not be longer than 32767 characters.
      decodeTable = new char[32767];
      int value = 3;
      for(int position = 0; position < 32767; position++) {
        value = (value + (value ^ position) + 88) % 63;
        decodeTable[position] = (char) value;
      }
    }
    char[] decoded = new char[encoded.length()];
    char[] source = encoded.toCharArray();
    for(; index < encoded.length(); index++) {
      // The new array starts zeroed, so += here works as a plain assignment of the XOR result.
      decoded[index] += (char) (source[index] ^ decodeTable[index]);
    }
    return new String(decoded);
  }

  @Override
  public final boolean isRetryable() {
    return false;
  }

  @Override
  public final String getMessage() {
    // Always null, whatever the status.
    return null;
  }

  @Override
  public final String toString() {
    return toStringPrefix + this.status;
  }

  static
  {
    initStrings(false);
  }
}
