package menu

import com.netflix.nfgsdk.R

/**
 * Unblock option, shown with the unblock icon.
 */
object UnblockOption : MenuOption(
    "unblock",
    OptionKind.USER,
    R.drawable.ej_hawkins_unblock,
    R.drawable.ej_hawkins_unblock,
    R.drawable.ej_hawkins_unblock,
    R.drawable.ej_hawkins_unblock,
    0
)
