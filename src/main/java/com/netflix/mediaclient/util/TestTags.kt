package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Marks composables with test tags. */
object TestTags {
    @JvmStatic
    fun withTestTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

    @JvmStatic
    fun tag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
