/*
 * Holds a pair of test and cell numbers with value equality, so two instances with the same testId
 * and cell are equal and hash alike.
 */
package app.ngp.graphql

import app.ngp.util.AppQoeConfigFormatter

public class AllocateSyntheticTest(
  public val testId: Int,
  public val cell: Int,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AllocateSyntheticTest) return false

    if (testId != other.testId) return false
    if (cell != other.cell) return false

    return true
  }

  /**
   * Combines the two as 31 * testId + cell; testId 2 and cell 3 give 65.
   */
  public override fun hashCode(): Int {
    var result = testId.hashCode()
    result = 31 * result + cell.hashCode()
    return result
  }

  public override fun toString(): String =
      AppQoeConfigFormatter.format(
          StringBuilder("AllocateSyntheticTest(testId=").append(testId).append(", cell="), cell, ')')
}
