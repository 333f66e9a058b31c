package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.dp

/** True when the box is wide enough for the wide (side-by-side) layouts. */
fun BoxWithConstraintsScope.overWidthThreshold(): Boolean = maxWidth >= 600.dp

/** True when the box is tall enough for the tall layouts. */
fun BoxWithConstraintsScope.overHeightThreshold(): Boolean = maxHeight >= 480.dp
