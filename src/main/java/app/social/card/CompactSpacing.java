/*
 * Shared singleton SpacingBase configured with 4dp, 8dp, a negative 5.3dp value and 0.
 */
package app.social.card;

import androidx.compose.ui.unit.Dp;

public final class CompactSpacing extends SpacingBase {
    public static final CompactSpacing INSTANCE = new CompactSpacing();

    public CompactSpacing() {
        super(Dp.constructor_impl(4), Dp.constructor_impl(8), Dp.constructor_impl(-Dp.constructor_impl((float) 5.3)), 0);
    }
}
