/*
 * Singleton menu option of kind TOGGLE using the four eye drawables. Equality holds only against
 * itself, and the hash is a fixed constant.
 */
package menu

import com.netflix.nfgsdk.R

/**
 * Toggle option shown with the eye icons.
 */
object ToggleOption : MenuOption(
    "",
    OptionKind.TOGGLE,
    R.drawable.ej_hawkins_eye_extra_small,
    R.drawable.ej_hawkins_eye_small,
    R.drawable.ej_hawkins_eye_medium,
    R.drawable.ej_hawkins_eye_large,
    0
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToggleOption) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = -594051978

    override fun toString(): String = ""
}
