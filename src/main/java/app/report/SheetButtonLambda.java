/*
 * Holds every argument of one SheetButton call so the button can be run later as a two-argument
 * function. invoke passes the stored values on unchanged, adding the Composer and the change flags
 * it receives.
 */
package app.report;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.netflix.hawkins.consumer.component.button.ButtonStyle;

public final class SheetButtonLambda implements Function2 {
    public final String label;
    public final ButtonStyle style;
    public final boolean enabled;
    public final boolean isLoading;
    public final boolean isSelected;
    public final Function0 onClick;
    public final String contentDescription;
    public final Modifier modifier;
    /**
     * Passed unchanged to SheetButton, ahead of the Composer argument.
     */
    public final int changed;
    public final int defaultBits;

    public SheetButtonLambda(
            String label,
            ButtonStyle style,
            boolean enabled,
            boolean isLoading,
            boolean isSelected,
            Function0 onClick,
            String contentDescription,
            Modifier modifier,
            int changed,
            int defaultBits) {
        this.label = label;
        this.style = style;
        this.enabled = enabled;
        this.isLoading = isLoading;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedValue) {
        return SocialsBottomSheetKt.SheetButton(
                label,
                style,
                enabled,
                isLoading,
                isSelected,
                onClick,
                contentDescription,
                modifier,
                changed,
                defaultBits,
                (Composer) composer,
                ((Integer) changedValue).intValue());
    }
}
