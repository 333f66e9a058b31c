/*
 * Holds a non-session outcome as a status code plus an optional message, in the GraphQlResult
 * shape it shares with SessionResult. Equality, hashing and toString use the code and the message,
 * and a null message hashes as 0. toString wraps the code in the companion's decoded prefix and
 * suffix.
 */
package app.status

import com.netflix.mediaclient.StatusCode
import text.ToStringHelper

class StatusResult(
  override val statusCode: StatusCode,
  private val errorMessage: String?
) : GraphQlResult {
  /**
   * Unlike in SessionResult, detail and cause are always null here. The error message is used only
   * by equality, hashing and toString.
   */
  override val detail: String? = null
    get() {
      return field
    }

  override val cause: String? = null
    get() {
      return field
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StatusResult) return false
    if (statusCode != other.statusCode) return false
    if (errorMessage != other.errorMessage) return false
    return true
  }

  override fun hashCode(): Int {
    return statusCode.hashCode() * 31 + (errorMessage?.hashCode() ?: 0)
  }

  override fun toString(): String {
    return ToStringHelper.toStringWithMessage(
      StringBuilder().append(openingPrefix).append(statusCode).append(closingSuffix),
      errorMessage, ')'
    )
  }

  companion object {
    private lateinit var statusParamName: String

    private lateinit var openingPrefix: String

    private lateinit var closingSuffix: String

    init {
      initStrings(false)
    }

    /**
     * Decodes the strings of this class.
     * @param calledInternally when true, the decoding is run once more before this call's own.
     */
    fun initStrings(calledInternally: Boolean) {
      if (calledInternally) {
        initStrings(false)
      }
      statusParamName = SessionResult.decodeString("")
      openingPrefix = SessionResult.decodeString("")
      closingSuffix = SessionResult.decodeString("")
    }
  }
}
