// Stand-in for the design system's button sizes.
package com.netflix.hawkins.consumer.component.button

enum class ButtonSize {
    Small,
    Medium,
    Large,
}
