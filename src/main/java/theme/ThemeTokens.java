/*
 * Defines style tokens as static fields. Every color field ends up as the same object as
 * colorBase, Token$Color.i3_2.e, because each is assigned from the field before it, and shape is
 * ShapeToken.DEFAULT. The static block does this in one fixed order, with Dp.constructor_impl and
 * ListSectionRenderer.resolve calls interleaved among the assignments.
 */
package theme;

import androidx.compose.ui.unit.Dp;

import com.netflix.hawkins.consumer.tokens.Token$Color;

import section.ListSectionRenderer;

import typography.TextStyles;

public abstract class ThemeTokens {
    /**
     * Root of the chain; changing this one value changes every color field.
     */
    public static final Token$Color.i3_2 colorBase = Token$Color.i3_2.e;
    public static final Token$Color.i3_2 colorContainer;
    public static final Token$Color.i3_2 colorSecondary;
    public static final ShapeToken shape;
    public static final Token$Color.i3_2 colorTertiary;
    public static final Token$Color.i3_2 outlineColor;
    public static final Token$Color.i3_2 outlineHoverColor;
    public static final Token$Color.i3_2 outlinePressedColor;
    public static final Token$Color.i3_2 outlineFocusColor;
    public static final Token$Color.i3_2 outlineDisabledColor;
    public static final Token$Color.i3_2 outlineErrorColor;
    public static final Token$Color.i3_2 labelColor;
    public static final Token$Color.i3_2 labelHoverColor;
    public static final Token$Color.i3_2 labelFocusColor;
    public static final Token$Color.i3_2 labelDisabledColor;
    public static final Token$Color.i3_2 labelErrorColor;
    public static final Token$Color.i3_2 placeholderColor;
    public static final Token$Color.i3_2 placeholderDisabledColor;
    public static final Token$Color.i3_2 indicatorColor;
    public static final Token$Color.i3_2 indicatorHoverColor;
    public static final Token$Color.i3_2 indicatorFocusColor;
    public static final Token$Color.i3_2 indicatorDisabledColor;
    public static final Token$Color.i3_2 indicatorErrorColor;
    public static final Token$Color.i3_2 dividerColor;
    public static final Token$Color.i3_2 textColor;
    public static final Token$Color.i3_2 textHoverColor;
    public static final Token$Color.i3_2 textDisabledColor;
    public static final Token$Color.i3_2 textErrorColor;
    public static final Token$Color.i3_2 iconColor;
    public static final Token$Color.i3_2 trailingIconColor;
    public static final Token$Color.i3_2 leadingIconColor;

    static {
        float one = (float) 1.0;
        Dp.constructor_impl(one);
        // Each link must come after the field it reads, since Java rejects reading a blank static
        // final before it is definitely assigned.
        colorContainer = colorBase;
        colorSecondary = colorContainer;
        Dp.constructor_impl((float) 56.0);
        // The only non-color token, taken from ShapeToken.DEFAULT rather than from the chain.
        shape = ShapeToken.DEFAULT;
        colorTertiary = colorSecondary;
        Dp.constructor_impl(one);
        // Breaking the chain here, for example with outlineColor = X, makes outlineHoverColor
        // through leadingIconColor equal X, while colorBase through colorTertiary keep
        // Token$Color.i3_2.e.
        outlineColor = colorTertiary;
        outlineHoverColor = outlineColor;
        outlinePressedColor = outlineHoverColor;
        outlineFocusColor = outlinePressedColor;
        outlineDisabledColor = outlineFocusColor;
        outlineErrorColor = outlineDisabledColor;
        labelColor = outlineErrorColor;
        labelHoverColor = labelColor;
        labelFocusColor = labelHoverColor;
        labelDisabledColor = labelFocusColor;
        labelErrorColor = labelDisabledColor;
        placeholderColor = labelErrorColor;
        placeholderDisabledColor = placeholderColor;
        Dp.constructor_impl((float) 2.0);
        // To give the indicator group its own color, assign indicatorColor directly;
        // indicatorHoverColor through indicatorErrorColor follow it, and so do dividerColor and
        // every later field.
        indicatorColor = placeholderDisabledColor;
        indicatorHoverColor = indicatorColor;
        indicatorFocusColor = indicatorHoverColor;
        indicatorDisabledColor = indicatorFocusColor;
        indicatorErrorColor = indicatorDisabledColor;
        Dp.constructor_impl(one);
        dividerColor = indicatorErrorColor;
        TextStyles.Style style = TextStyles.Style.BODY;
        ListSectionRenderer.resolve(style);
        // The text and icon groups continue the same chain from dividerColor, so they also equal
        // colorBase unless an earlier link is changed.
        textColor = dividerColor;
        textHoverColor = textColor;
        textDisabledColor = textHoverColor;
        textErrorColor = textDisabledColor;
        ListSectionRenderer.resolve(style);
        iconColor = textErrorColor;
        Dp.constructor_impl((float) 20.0);
        trailingIconColor = iconColor;
        ListSectionRenderer.resolve(style);
        leadingIconColor = trailingIconColor;
        Dp.constructor_impl((float) 24.0);
    }
}
