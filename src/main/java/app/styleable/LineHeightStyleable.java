package app.styleable;

import gyshile.mutant.creatures.R;

public final class LineHeightStyleable {

    /** android:textAppearance, android:lineHeight, app:lineHeight of a text view. */
    public static final int[] TEXT_APPEARANCE_ATTRS = R.styleable.MaterialTextView;

    /** android:letterSpacing, android:lineHeight, app:lineHeight of a text appearance. */
    public static final int[] LINE_HEIGHT_ATTRS = R.styleable.MaterialTextAppearance;
}
