/*
 * Holds a leaderboard's name, its optional player entry count and its optional RecurringState,
 * with equality and hashing over all three.
 */
package app.ngp.graphql

public class OnNGPLeaderboard2(
  public val name: String,
  public val totalPlayerEntries: Int?,
  public val recurringState: RecurringState?,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OnNGPLeaderboard2) return false

    if (name != other.name) return false
    if (totalPlayerEntries != other.totalPlayerEntries) return false
    if (recurringState != other.recurringState) return false

    return true
  }

  /**
   * name is always hashed, and each null optional adds 0, so name "a" with both optionals null
   * yields 97 * 961 = 93217.
   */
  public override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + (totalPlayerEntries?.hashCode() ?: 0)
    result = 31 * result + (recurringState?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "OnNGPLeaderboard(name=$name, totalPlayerEntries=$totalPlayerEntries, recurringState=$recurringState)"
}
