/*
 * Turns an AchievementsState into Epoxy models: an optional offline banner, then one card per
 * achievement, with a spacer before each new run of same-status achievements (a sublist).
 * buildModels first uses the companion helpers to map each index to its sublist's first index, to
 * compute each sublist's total width, which SublistWidthProvider reads through
 * sublistTypeWidthMap, and to find which IDs to highlight. It then fills each card from the
 * private text and drawable getters. Assets reads dimensions, opacity and trophy drawables from
 * resources once per controller, and decodeString fills a key table on first use that this and
 * other classes share.
 */
package com.netflix.mediaclient.ui.achievements

import android.content.Context
import android.graphics.drawable.Drawable
import android.icu.text.DateFormat
import android.icu.util.TimeZone
import android.util.TypedValue
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAsyncUtil
import com.airbnb.epoxy.TypedEpoxyController
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import com.netflix.mediaclient.ui.achievements.SublistTitlesController.SublistType
import com.netflix.mediaclient.ui.achievements.epoxy_models.AchievementCardModel_
import com.netflix.mediaclient.ui.achievements.epoxy_models.OfflineModel_
import com.netflix.mediaclient.ui.epoxy_models.api.SpacerModel_
import com.netflix.mediaclient.util.EpoxyUtil
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionListener
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import app.locale.LocaleUtils
import app.navigation.render.RenderSessionEnder
import app.text.LocalizedMessage

/**
 * Model building and diffing both run on the main-thread handler, or both on Epoxy's async
 * background handler, depending on EpoxyUtil.useMainThreadHandler().
 */
class AchievementsEpoxyController(
    private val context: Context,
    /** When passed, contains the IDs of recent achievements to highlight */
    private val recentAchievementIds: Set<String>? = null,
    private val showOfflineIfNeeded: Boolean = false
) :
    TypedEpoxyController<AchievementsState>(
        if (EpoxyUtil.useMainThreadHandler()) EpoxyAsyncUtil.MAIN_THREAD_HANDLER
        else EpoxyAsyncUtil.getAsyncBackgroundHandler(),
        if (EpoxyUtil.useMainThreadHandler()) EpoxyAsyncUtil.MAIN_THREAD_HANDLER
        else EpoxyAsyncUtil.getAsyncBackgroundHandler()
    ),
    SublistTitlesController.SublistWidthProvider {
  private val assets = Assets(context)
  private val locale = LocaleUtils.getLocale(context)
  /**
   * Formats unlock dates in medium style for the context's locale, in the device's default time
   * zone.
   */
  private val sdf: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, locale).apply {
    timeZone = TimeZone.getDefault()
  }

  /**
   * Null until the first buildModels, then replaced on every build.
   */
  override var sublistTypeWidthMap: Map<SublistType, Int>? = null

  override fun buildModels(data: AchievementsState) {
    // The banner needs both the constructor flag and an offline state. The cards are still added
    // after it, only dimmed.
    if (showOfflineIfNeeded && data.offline) {
      add(OfflineModel_().id(OFFLINE_MODEL_ID))
    }
    val indexToFirstItemInSublist = buildSublistFirstItemIndexMap(data.achievements)
    // Example: widthPerCard 300 with statuses [Unlocked, Unlocked, Locked] gives first indices
    // {0:0, 1:0, 2:2} and widths of 600 for the unlocked type and 300 for the locked type.
    sublistTypeWidthMap =
        buildSublistTotalWidthMap(data.achievements, indexToFirstItemInSublist, assets.widthPerCard)
    val recentAchievementsAndNotBeyond = getAllAchievementsUpToTheLastOfRecentOnes(
        recentAchievementIds, data.achievements
    )
    data.achievements.forEachIndexed { idx, ach ->
      // Draw gap
      val itemInSublist = indexToFirstItemInSublist[idx]
      // A spacer goes before the first card of every sublist except the one at index 0, so the
      // list never starts with a gap.
      if (itemInSublist != null && itemInSublist == idx && idx > 0) {
        val spaceWidth = context.resources.getDimensionPixelSize(R.dimen.achievement_card_spacer_width)
        add(SpacerModel_().apply {
          id(decodeString("") + ach.id + POSTFIX_GAP)
          width(spaceWidth)
        })
      }

      // Draw achievement
      val titleText = getTitleText(ach)
      val descText = getDescText(ach)
      val statusText = getStatusText(ach)
      // The highlight covers every achievement from the start of the list down to the last recent
      // one, not only the recent ones.
      val isRecent = recentAchievementsAndNotBeyond.contains(ach.id)
      val background = getBackgroundDrawable(ach)
      val trophy: Drawable? = getAchievementTrophyDrawable(ach, assets)
      // Each card gets its own listener, which ends the render session with whatever reason the
      // card reports.
      val completionListener = object : RenderCompletionListener {
        override fun onRenderEnded(reason: RenderCompletionReason) {
          RenderSessionEnder.endRenderSession(context, reason)
        }
      }
      add(AchievementCardModel_().apply {
        id(ID_PREFIX + ach.id)
        fallbackImage(trophy)
        // Hidden achievements get no image URL, so only the fallback trophy is shown.
        achievementImageUrl(
            if (ach.isHidden()) null else ach.imageUrl
        )
        title(titleText)
        description(descText)
        statusText(statusText)
        background(background)
        highlight(isRecent)
        sublistType(ach.status.getSublistType())
        // Position within the sublist, for example index 4 in a sublist starting at 2 gives 2. The
        // ?: 0 is never used, because the map has an entry for every index.
        posInSublist(idx - (indexToFirstItemInSublist[idx] ?: 0))
        opacity(if (data.offline) assets.offlineOpacity else 1f)
        renderCompletionListener(completionListener)
      })
    }
  }

  /**
   * For a visible achievement, a null title makes !! throw a NullPointerException. The same holds
   * for the description below.
   */
  private fun getTitleText(achievement: Achievement): String {
    return (if (achievement.isHidden()) context.getString(R.string.achievement_hidden_title)
    else achievement.title)!!
  }

  private fun getDescText(achievement: Achievement): String {
    return (if (achievement.isHidden()) context.getString(R.string.achievement_hidden_desc)
    else achievement.description)!!
  }

  /**
   * Every status other than Unlocked gets the locked background.
   */
  private fun getBackgroundDrawable(achievement: Achievement): Drawable? {
    val backgroundRes =
        if (achievement.status is AchievementStatus.Unlocked) R.drawable.achievement_card_unlocked_background
        else R.drawable.achievement_card_locked_background
    return AppCompatResources.getDrawable(context, backgroundRes)
  }

  /**
   * Locked achievements use the hidden icon only when their status is hidden. Unlocked ones always
   * get the unlocked trophy.
   */
  private fun getAchievementTrophyDrawable(
      achievement: Achievement,
      assets: Assets
  ) =
      when (val status = achievement.status) {
        is AchievementStatus.Locked ->
          if (status.isHidden) assets.lockedHiddenIcon
          else assets.lockedIconFallback

        is AchievementStatus.Unlocked -> assets.unlockedIconFallback
      }

  /**
   * Returns a pair: a short text first (the formatted date, or the locked string) and the full
   * message second. For Unlocked, the date goes into a localized template as a named argument. The
   * result is null when an unlocked achievement has no date, or when a locked one is hidden.
   */
  private fun getStatusText(achievement: Achievement): Pair<String, String>? {
    return when (val status = achievement.status) {
      is AchievementStatus.Unlocked -> {
        status.date()?.let(sdf::format)?.let { dateStr ->
          dateStr to LocalizedMessage.format(
              R.string.achievement_card_status_unlocked,
              context,
              decodeString("") to dateStr
          )
        }
      }

      else -> {
        if (achievement.isHidden()) {
          null
        } else {
          context.getString(R.string.achievement_card_status_locked) to
              context.getString(R.string.achievement_card_status_locked)
        }
      }
    }
  }

  class Assets(val context: Context) {
    /**
     * The fixed card width plus a margin on each side, for example 200 + 2 × 8 = 216 pixels.
     */
    val widthPerCard =
        context.resources.getDimensionPixelSize(R.dimen.achievement_card_fixed_width) +
            2 * context.resources.getDimensionPixelSize(R.dimen.achievement_card_margin)

    /**
     * The resource is resolved into a TypedValue and read as a float.
     */
    val offlineOpacity = TypedValue().apply {
      context.resources.getValue(R.integer.achievement_card_offline_opacity, this, true)
    }.float

    val unlockedIconFallback = ContextCompat.getDrawable(context, R.drawable.ic_trophy_unlocked)
    val lockedIconFallback = ContextCompat.getDrawable(context, R.drawable.ic_trophy_locked)
    val lockedHiddenIcon = ContextCompat.getDrawable(context, R.drawable.ic_trophy_locked_hidden)

  }

  companion object {
    @JvmField
    var decodeTable: CharArray? = null

    private val POSTFIX_GAP = decodeString("")
    private val ID_PREFIX = decodeString("")
    private val OFFLINE_MODEL_ID = decodeString("")

    /**
     * Decodes a string by XOR-ing each character with a generated key table.
     */
    @JvmStatic
    fun decodeString(s: String): String {
      // The table is built once and kept in a static field. It has 32767 entries, so a longer
      // input string would throw an index error.
      if (decodeTable == null) {
        decodeTable = CharArray(32767)
        var key = 3
        for (i in 0 until 32767) {
          // The sum is never negative, so % 63 keeps every key in 0..62, and no step can overflow
          // an Int.
          key = (key + (key xor i) + 66) % 63
          decodeTable!![i] = key.toChar()
        }
      }
      val result = CharArray(s.length)
      val chars = s.toCharArray()
      for (i in s.indices) {
        // Each character is XORed with the table entry at the same position. Applying this twice
        // gives back the input.
        result[i] = (chars[i].code xor decodeTable!![i].code).toChar()
      }
      return String(result)
    }

    /**
     * Build a map which gives the first item index in a sublist for each index.
     * (Sublists are attached directly adjacent and segmented by status)
     */
    internal fun buildSublistFirstItemIndexMap(achievements: List<Achievement>): Map<Int, Int> {
      // Example: statuses [U, U, L, L, L] give {0:0, 1:0, 2:2, 3:2, 4:2}. Statuses are compared by
      // runtime class, so hidden and non-hidden Locked entries stay in the same sublist. An empty
      // list gives an empty map.
      val firstItemIndexInSublist = mutableMapOf<Int, Int>()
      var startId = 0
      var last: AchievementStatus? = null
      achievements.forEachIndexed { idx, ach ->
        if (last == null || ach.status::class.java != last!!::class.java) {
          startId = idx
        }
        firstItemIndexInSublist[idx] = startId
        last = ach.status
      }
      return firstItemIndexInSublist
    }

    /**
     * Build a map with the sublist type as the key, and total horizontal width required by
     * the sublist as value
     */
    internal fun buildSublistTotalWidthMap(
        achievements: List<Achievement>,
        indexToFirstItemInSublist: Map<Int, Int>,
        widthPerCard: Int
    ): Map<SublistType, Int> {
      val totalWidthPerSublist = mutableMapOf<SublistType, Int>()
      var currSublistStart: Int? = null
      // The walk goes backward, so the first index met in each run is its last item, and width =
      // widthPerCard × (last − start + 1). When one type occurs in several runs, the run nearest
      // the start of the list is written last and wins.
      for (idx in achievements.indices.reversed()) {
        val sublistStart = indexToFirstItemInSublist[idx]
        if (sublistStart != null && currSublistStart != sublistStart) {
          currSublistStart = sublistStart
          totalWidthPerSublist[(achievements[idx].status).getSublistType()] =
              widthPerCard * (idx - sublistStart + 1)
        }
      }
      return totalWidthPerSublist
    }

    /**
     * Returns IDs of all achievements up to (inclusive) the lowest recent
     * achievement in the list
     */
    internal fun getAllAchievementsUpToTheLastOfRecentOnes(
        recentAchievementIds: Set<String>? = null,
        achievements: List<Achievement>
    ): Set<String> {
      // A null set means nothing is highlighted. An empty set gives the same result, because
      // nothing matches.
      if (recentAchievementIds == null) {
        return setOf()
      }
      val result = mutableSetOf<String>()
      var foundLastRecent = false
      // Walks from the end: once the lowest recent ID is found, every earlier achievement is added
      // too. Example: [a, b, c, d] with recent {b} gives {b, a}.
      achievements.reversed().forEach { ach ->
        if (foundLastRecent) {
          result.add(ach.id)
        } else if (recentAchievementIds.contains(ach.id)) {
          // Found the lowest recent achievement
          result.add(ach.id)
          foundLastRecent = true
        }
      }
      return result
    }
  }
}
