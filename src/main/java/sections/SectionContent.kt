package sections

import androidx.compose.runtime.Composable

/** The body that the achievements section draws below its header: the header alone says it all. */
fun sectionContent(): @Composable () -> Unit = {}
