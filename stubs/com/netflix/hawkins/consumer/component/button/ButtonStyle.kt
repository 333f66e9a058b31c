// Stand-in for the design system's button styles.
package com.netflix.hawkins.consumer.component.button

enum class ButtonStyle {
    Primary,
    Secondary,
    Tertiary,
}
