// Stand-in for the design system's themes: light and dark.
package com.netflix.hawkins.consumer.tokens

enum class Theme {
    Light,
    Dark,
}
