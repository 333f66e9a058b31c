/*
 * Pairs a path with page capabilities, taking the latter only as Optional.Present but storing it
 * as Optional; equality, hashing and text form all cover both fields.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

class GamesSdkHomeRequestOptionsInput(
  pageCapabilities: Optional.Present<GamesSdkPageInput?>,
  val path: String
) {
  /**
   * Always a Present wrapper here, possibly holding null; comparisons go through Optional's own
   * equals.
   */
  val pageCapabilities: Optional<GamesSdkPageInput?> = pageCapabilities

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GamesSdkHomeRequestOptionsInput) return false
    if (this.pageCapabilities != other.pageCapabilities) return false
    if (this.path != other.path) return false
    return true
  }

  override fun hashCode(): Int {
    var result = pageCapabilities.hashCode()
    // A 31-based mix of both field hashes.
    result = 31 * result + path.hashCode()
    return result
  }

  override fun toString(): String {
    val builder = StringBuilder("PinotGamesSdkHomeRequestOptionsInput(pageCapabilities=")
    builder.append(pageCapabilities)
    builder.append(", ")
    builder.append("path=")
    builder.append(path)
    builder.append(')')
    return builder.toString()
  }
}
