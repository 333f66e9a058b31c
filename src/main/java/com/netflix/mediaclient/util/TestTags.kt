package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags the element so that UI tests can find it by [tag]. */
fun Modifier.withTestTag(tag: String): Modifier = testTag(tag)

/** The same, in the form the discovery pages call. */
fun Modifier.TestTags(tag: String): Modifier = testTag(tag)

/** Marks composables with test tags. */
object TestTags {
    @JvmStatic
    fun withTestTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

    @JvmStatic
    fun tag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)
}
