// Stand-in for the design system's tokens: named colors with a light and a dark value.
package com.netflix.hawkins.consumer.tokens

import androidx.compose.ui.graphics.Color as ComposeColor

sealed interface Token {
    open class Color(val name: String, private val light: Long, private val dark: Long) : Token {
        val value: Color get() = this
        val resource: Color get() = this
        val e: Color get() = this

        fun resolve(theme: Theme): ComposeColor = ComposeColor(if (theme == Theme.Dark) dark else light)

        override fun toString(): String = "Token.Color($name)"

        /** A token that is its own type (the form that ThemeColors takes). */
        object i3_2 : Color("i3_2", 0xFF6D6D6DL, 0xFFB3B3B3L)

        object Status {
            val success = Color("Status.success", 0xFF1E8E3EL, 0xFF46D160L)
            val error = Color("Status.error", 0xFFD93025L, 0xFFF28B82L)
        }

        companion object {
            private const val WHITE = 0xFFFFFFFFL
            private const val BLACK = 0xFF000000L
            private const val GREY_DARK = 0xFF141414L
            private const val GREY_MID = 0xFF2F2F2FL
            private const val GREY_LIGHT = 0xFFE5E5E5L
            private const val TEXT_MUTED_LIGHT = 0xFF6D6D6DL
            private const val TEXT_MUTED_DARK = 0xFFB3B3B3L
            private const val ACCENT = 0xFFE50914L

            val Background = Color("Background", WHITE, BLACK)
            val pageBackground = Color("pageBackground", WHITE, BLACK)
            val SurfaceBackground = Color("SurfaceBackground", 0xFFF5F5F5L, GREY_DARK)
            val SheetBackground = Color("SheetBackground", WHITE, GREY_DARK)
            val CardSurface = Color("CardSurface", 0xFFF5F5F5L, GREY_MID)
            val PlayerRowBackground = Color("PlayerRowBackground", 0xFFF5F5F5L, GREY_DARK)
            val MenuItemBackground = Color("MenuItemBackground", WHITE, GREY_DARK)
            val MenuItemForeground = Color("MenuItemForeground", BLACK, WHITE)
            val StatusBackground = Color("StatusBackground", GREY_LIGHT, GREY_MID)
            val LoadingIndicatorBackground = Color("LoadingIndicatorBackground", GREY_LIGHT, GREY_MID)
            val Palette = Color("Palette", WHITE, GREY_DARK)
            val Primary = Color("Primary", ACCENT, ACCENT)
            val ColorToken = Color("ColorToken", BLACK, WHITE)
            val TextSecondary = Color("TextSecondary", TEXT_MUTED_LIGHT, TEXT_MUTED_DARK)
            val SectionTitle = Color("SectionTitle", BLACK, WHITE)
            val IconPrimary = Color("IconPrimary", BLACK, WHITE)
            val LabelTint = Color("LabelTint", BLACK, WHITE)
            val DisabledLabelTint = Color("DisabledLabelTint", 0x61000000L, 0x61FFFFFFL)
            val CheckedIconTint = Color("CheckedIconTint", WHITE, BLACK)
            val CheckmarkTint = Color("CheckmarkTint", WHITE, BLACK)
            val UncheckedBoxTint = Color("UncheckedBoxTint", TEXT_MUTED_LIGHT, TEXT_MUTED_DARK)
            val DisabledCheckedTint = Color("DisabledCheckedTint", 0x61000000L, 0x61FFFFFFL)
            val DisabledBorderTint = Color("DisabledBorderTint", 0x1F000000L, 0x1FFFFFFFL)
            val BorderTint = Color("BorderTint", TEXT_MUTED_LIGHT, TEXT_MUTED_DARK)
            val BorderDefault = Color("BorderDefault", GREY_LIGHT, GREY_MID)
            val RippleTint = Color("RippleTint", 0x1F000000L, 0x1FFFFFFFL)
            val GradientStart = Color("GradientStart", 0x00FFFFFFL, 0x00000000L)
            val GradientBase = Color("GradientBase", WHITE, BLACK)
            val GradientOverlay = Color("GradientOverlay", 0x99FFFFFFL, 0x99000000L)
            val a1_2 = Color("a1_2", BLACK, WHITE)
            val g2_2 = Color("g2_2", BLACK, WHITE)
            val i2_2 = Color("i2_2", GREY_LIGHT, GREY_MID)
            val j2_2 = Color("j2_2", WHITE, GREY_DARK)
            val n2_2 = Color("n2_2", GREY_LIGHT, GREY_MID)
            val o2_2 = Color("o2_2", GREY_LIGHT, GREY_MID)
            val m0_2 = Color("m0_2", GREY_LIGHT, GREY_MID)
            val q3_2 = Color("q3_2", ACCENT, ACCENT)
        }
    }
}
