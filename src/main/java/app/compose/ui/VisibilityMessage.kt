package app.compose.ui

import com.netflix.hawkins.consumer.icons.HawkinsIcon

/** How an online-visibility choice is shown: its title, what it means and its icon. */
data class VisibilityMessage(
    val title: String,
    val description: String,
    val icon: HawkinsIcon,
)
