/*
 * Holds a successful token result with status code OK, exposing the token as detail and the nonce
 * as cause. Equality, hashing and toString use both values. The companion's decodeString builds a
 * shared key table on its first call, and GraphQLStatusFetcher and StatusResult also use it to
 * fill their strings.
 */
package app.status

import com.netflix.mediaclient.StatusCode
import text.ToStringHelper

class SessionResult(
  private val gwat: String,
  private val nonce: String
) : GraphQlResult {
  override val statusCode
    get() = StatusCode.OK

  override val detail: String?
    get() {
      return gwat
    }

  override val cause: String?
    get() {
      return nonce
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SessionResult) return false
    if (gwat != other.gwat) return false
    if (nonce != other.nonce) return false
    return true
  }

  override fun hashCode(): Int {
    return gwat.hashCode() * 31 + nonce.hashCode()
  }

  override fun toString(): String {
    return ToStringHelper.toStringWithMessage(
      StringBuilder().append(tokenPrefix).append(gwat).append(tokenSuffix),
      nonce, ')'
    )
  }

  companion object {
    /**
     * Shared key table. It stays null until the first decodeString call and is then reused by
     * every later call from any class.
     */
    var decodeKey: CharArray? = null

    private lateinit var tokenPrefix: String

    private lateinit var nonceParamName: String

    private lateinit var tokenSuffix: String

    private lateinit var tokenParamName: String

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
      tokenSuffix = decodeString("")
      tokenParamName = decodeString("")
      nonceParamName = decodeString("")
      tokenPrefix = decodeString("")
    }

    /**
     * XORs every char of [encryptedCharArray] with a key table that is generated on first use.
     */
    fun decodeString(encryptedCharArray: String): String {
      if (decodeKey == null) {
        decodeKey = CharArray(32767)
        val newKey = decodeKey ?: throw NullPointerException()
        var value = 3
        for (index in newKey.indices) {
          // Each entry depends on the previous value and its index. The modulo keeps every entry
          // within 0..62.
          value = (value + (value xor index) + 40) % 63
          newKey[index] = value.toChar()
        }
      }
      val key = decodeKey
      val decoded = CharArray(encryptedCharArray.length)
      val encrypted = encryptedCharArray.toCharArray()
      var i = 0
      while (i < encryptedCharArray.length) {
        // decoded starts zero-filled, so adding to it yields just the XOR of the input char and
        // the key char. Strings longer than the table's 32767 chars would index past it.
        decoded[i] =
          (decoded[i].code + (encrypted[i].code xor (key ?: throw NullPointerException())[i].code)).toChar()
        ++i
      }
      return String(decoded)
    }
  }
}
