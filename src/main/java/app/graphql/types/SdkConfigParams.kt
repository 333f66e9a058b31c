/*
 * Value object around one Optional of android params; equality and hash delegate to that Optional,
 * and toString prints it under the NGPSdkConfigParams name.
 */
package app.graphql.types

import com.apollographql.apollo3.api.Optional

public class SdkConfigParams(
  public val androidParams: Optional<*>,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SdkConfigParams) return false

    if (androidParams != other.androidParams) return false

    return true
  }

  override fun hashCode(): Int {
    var result = androidParams.hashCode()
    return result
  }

  public override fun toString(): String = "NGPSdkConfigParams(androidParams=$androidParams)"
}
