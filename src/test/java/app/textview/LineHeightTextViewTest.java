/*
 * Builds LineHeightTextView with attribute sets made by Robolectric under themes that enable or
 * disable line height. It then reads the resulting line height or line spacing. The checks cover
 * three sources: the view's own attributes, its text appearance style, and a later
 * setTextAppearance call.
 */
package app.textview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ContextThemeWrapper;

import gyshile.mutant.creatures.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Line height from the view's attributes, else its text appearance (Material's test styles: 200px). */
@RunWith(RobolectricTestRunner.class)
public class LineHeightTextViewTest {
    /**
     * A theme where line height is enabled, shared by most of the views below.
     */
    private final Context themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.TestThemeWithLineHeight);

    /**
     * Each view gets the given text appearance plus one other attribute, so a single attribute can
     * be shown to win or lose against the appearance.
     */
    private static LineHeightTextView view(Context context, String appearance, int attr, String value) {
        return new LineHeightTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.textAppearance, appearance).addAttribute(attr, value).build());
    }

    @Test
    public void attributesThenTextAppearance() {
        // The platform lineHeight of 50px and the app's lineHeight of 60px each override the
        // appearance's 200. A plain textSize of 20px does not, so 200 stays.
        assertEquals(50, view(themed, "@style/TestStyleWithLineHeight", android.R.attr.lineHeight, "50px").getLineHeight());
        assertEquals(60, view(themed, "@style/TestStyleWithLineHeight", R.attr.lineHeight, "60px").getLineHeight());
        assertEquals(200, view(themed, "@style/TestStyleWithLineHeight", android.R.attr.textSize, "20px").getLineHeight());
    }

    @Test
    public void setTextAppearanceAppliesItsLineHeightWhenEnabled() {
        // There is no attribute set here, so the line height comes only from the style applied
        // afterwards, whose height is a theme attribute resolved to 200.
        LineHeightTextView enabled = new LineHeightTextView(themed, null);
        enabled.setTextAppearance(themed, R.style.TestStyleWithThemeLineHeightAttribute);
        assertEquals(200, enabled.getLineHeight());

        // With the disabled theme, setTextAppearance must leave no extra line spacing, even for a
        // style that carries a line height.
        Context disabled = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.TestThemeWithLineHeightDisabled);
        LineHeightTextView off = view(disabled, "@style/TestStyleWithLineHeight", android.R.attr.textSize, "20px");
        off.setTextAppearance(disabled, R.style.TestStyleWithLineHeight);
        assertEquals(0f, off.getLineSpacingExtra(), 0f);
    }
}
