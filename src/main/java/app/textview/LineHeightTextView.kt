/*
 * The view wraps its context with a Material theme overlay before construction. In init and on
 * every setTextAppearance call, it checks the textAppearanceLineHeightEnabled theme flag, which
 * defaults to true. lineHeightFrom is the shared reader: it returns the first non-negative
 * dimension found at the listed indices, following theme attribute references. Init falls back to
 * the text appearance resource only when the view's own attributes gave no line height.
 */
package app.textview

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.styleable.LineHeightStyleable
import com.google.android.material.resources.MaterialAttributes
import com.google.android.material.theme.overlay.MaterialThemeOverlay as ThemeUtils
import gyshile.mutant.creatures.R

/**
 * A TextView that applies lineHeight from its own attributes or from its text appearance.
 */
class LineHeightTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(ThemeUtils.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle) {

    init {
        val ctx = this.context
        if (MaterialAttributes.resolveBoolean(ctx, R.attr.textAppearanceLineHeightEnabled, true)) {
            val theme = ctx.theme
            val a = theme.obtainStyledAttributes(
                attrs, LineHeightStyleable.TEXT_APPEARANCE_ATTRS, android.R.attr.textViewStyle, 0
            )
            // Indices 1 and 2 are tried in that order, and -1 means neither held a dimension.
            val lineHeight = lineHeightFrom(ctx, a, 1, 2)
            a.recycle()
            if (lineHeight == -1) {
                // Only read other values if not read yet
                val appearanceId = theme.obtainStyledAttributes(
                    attrs, LineHeightStyleable.TEXT_APPEARANCE_ATTRS, android.R.attr.textViewStyle, 0
                ).let { a2 -> a2.getResourceId(0, -1).also { a2.recycle() } }
                // Index 0 is read as a resource id, with -1 when the attribute is absent, so
                // nothing is applied without a text appearance.
                if (appearanceId != -1) {
                    applyLineHeight(appearanceId, theme)
                }
            }
        }
    }

    fun applyLineHeight(textAppearanceResId: Int, theme: Resources.Theme) {
        val a = theme.obtainStyledAttributes(
            textAppearanceResId,
            LineHeightStyleable.LINE_HEIGHT_ATTRS
        )
        val lineHeight = lineHeightFrom(context, a, 1, 2)
        a.recycle()
        // A result of 0 is still applied; only the -1 not-found value is skipped.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight)
        }
    }

    override fun setTextAppearance(context: Context, resId: Int) {
        // The super call runs first, so the line height from the appearance is applied last.
        super.setTextAppearance(context, resId)
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(resId, context.theme)
        }
    }

    companion object {
        /** Returns the first dimension found at the given indices, resolving theme attributes, or -1. */
        @JvmStatic
        fun lineHeightFrom(
            context: Context,
            array: TypedArray,
            vararg indices: Int
        ): Int {
            var lineHeight = -1
            for (i in indices) {
                // Reading stops at the first value of 0 or more. For example, if index 1 gives 24
                // px, the method returns 24 without reading index 2.
                if (lineHeight >= 0) break
                val tv = TypedValue()
                // A theme attribute reference is resolved against the context theme and its
                // dimension is read. Otherwise the array's own dimension is read, with -1 when the
                // index holds nothing.
                if (array.getValue(i, tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
                    val resolvedTa = context.theme.obtainStyledAttributes(intArrayOf(tv.data))
                    lineHeight = resolvedTa.getDimensionPixelSize(0, -1)
                    resolvedTa.recycle()
                } else {
                    lineHeight = array.getDimensionPixelSize(i, -1)
                }
            }
            return lineHeight
        }
    }
}
