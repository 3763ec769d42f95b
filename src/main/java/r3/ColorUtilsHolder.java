package r3;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

public final class ColorUtilsHolder {

    /** The theme's window background colour (android:colorBackground), white when it sets none. */
    public static int resolveBackgroundColor(Context context) {
        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.colorBackground});
        int color = attrs.getColor(0, Color.WHITE);
        attrs.recycle();
        return color;
    }
}
