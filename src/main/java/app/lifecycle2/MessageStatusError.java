/*
 * Error that requires a status code and carries a public retry flag and message, which its
 * overrides return as they stand.
 */
package app.lifecycle2;

import com.netflix.mediaclient.StatusCode;

public final class MessageStatusError extends ErrorCode {
  static String toStringPrefix;
  static String nullStatusMessage;
  public boolean isRetryable;
  public String message;

  /**
   * A null status raises IllegalArgumentException; the status field is declared in ErrorCode.
   */
  public MessageStatusError(StatusCode status) {
    if(status == null) {
      throw new IllegalArgumentException(nullStatusMessage);
    } else {
      this.status = status;
    }
  }

  /**
   * Both texts come from NullMessageStatusError.decryptString; with repeat true they are assigned
   * twice.
   */
  public static void initStrings(boolean repeat) {
    if (repeat) initStrings(false);
    toStringPrefix = NullMessageStatusError.decryptString("");
    nullStatusMessage = NullMessageStatusError.decryptString("");
  }

  @Override
  public final boolean isRetryable() {
    return this.isRetryable;
  }

  @Override
  public final String getMessage() {
    return this.message;
  }

  @Override
  public final String toString() {
    // String concatenation prints "null" if the prefix has not been set.
    return toStringPrefix + this.status;
  }

  static
  {
    initStrings(false);
  }
}
