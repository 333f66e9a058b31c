/*
 * Shared singleton SpacingBase configured with 8dp, 12.5dp, a negative 8.4dp value and 0, each
 * larger in size than CompactSpacing's.
 */
package app.social.card;

import androidx.compose.ui.unit.Dp;

public final class ContentSpacing extends SpacingBase {
    public static final ContentSpacing INSTANCE = new ContentSpacing();

    public ContentSpacing() {
        super(Dp.constructor_impl(8), Dp.constructor_impl((float) 12.5),
                Dp.constructor_impl(-Dp.constructor_impl((float) 8.4)), 0);
    }
}
