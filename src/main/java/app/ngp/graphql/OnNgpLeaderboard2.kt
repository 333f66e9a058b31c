/*
 * Data holder for a leaderboard's required name and its optional moreEntries page.
 */
package app.ngp.graphql

public data class OnNgpLeaderboard2(
  public val name: String,
  public val moreEntries: MoreEntries?,
) {
  public override fun toString(): String =
      "OnNGPLeaderboard(name=$name, moreEntries=$moreEntries)"
}
