package com.netflix.games

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children

private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.composeRoot() }

/** The values of [key] on what the activity's Compose content shows. */
fun <T> Activity.shown(key: SemanticsPropertyKey<T>): List<T> =
    window.decorView.composeRoot()?.semanticsOwner?.getAllSemanticsNodes(false).orEmpty().mapNotNull { it.config.getOrNull(key) }
