package menu

import androidx.annotation.DrawableRes

/** The kind of a menu option. */
enum class OptionKind { USER, TOGGLE }

/** A menu option drawn with an icon: its name, kind, the icon at each size, and a badge count. */
abstract class MenuOption(
    val name: String,
    val kind: OptionKind,
    @DrawableRes val extraSmallResourceId: Int,
    @DrawableRes val smallResourceId: Int,
    @DrawableRes val mediumResourceId: Int,
    @DrawableRes val largeResourceId: Int,
    val count: Int
) {
    /** The icon at its default (medium) size. */
    @get:DrawableRes
    val resourceId: Int get() = mediumResourceId
}

/** An icon that stands beside text, such as on an education card. */
typealias Emoji = MenuOption
