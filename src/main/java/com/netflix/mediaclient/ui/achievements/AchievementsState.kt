/*
 * An immutable snapshot for the controller to render: an offline flag and an ordered list of
 * achievements. toString places the flag between two prefix and suffix strings from decodeString,
 * then appends the list through ListToStringHelper, closing it with ')'.
 */
package com.netflix.mediaclient.ui.achievements

import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import app.ngp.util.ListToStringHelper

data class AchievementsState(
    val offline: Boolean = false,
    val achievements: List<Achievement> = listOf()
) {
  override fun toString(): String = ListToStringHelper.appendListToString(
      StringBuilder(toStringPrefix).append(offline).append(toStringSuffix),
      achievements,
      ')'
  )

  companion object {
    private val toStringPrefix = AchievementsEpoxyController.decodeString("")
    private val toStringSuffix = AchievementsEpoxyController.decodeString("")
  }
}
