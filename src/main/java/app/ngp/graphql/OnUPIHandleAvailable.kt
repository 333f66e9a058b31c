/*
 * Wraps one optional LocalizedDescription3, delegating equality and hashing to it and using 0 as
 * the hash when it is null.
 */
package app.ngp.graphql

public class OnUPIHandleAvailable(
  public val localizedDescription: LocalizedDescription3?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnUPIHandleAvailable) return false

    if (localizedDescription != other.localizedDescription) return false

    return true
  }

  public override fun hashCode(): Int = localizedDescription?.hashCode() ?: 0

  public override fun toString(): String = "OnUPIHandleAvailable(localizedDescription=$localizedDescription)"
}
