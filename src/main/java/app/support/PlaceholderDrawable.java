/*
 * A bitmap drawable with no bitmap of its own. It draws whatever drawable is later stored in its
 * drawable field and draws nothing until then. It serves as the image HtmlImageGetter returns
 * before loading finishes.
 */
package app.support;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderDrawable extends BitmapDrawable {
    public Drawable drawable;

    public PlaceholderDrawable(Resources resources) {
        super(resources, (Bitmap) null);
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Drawable drawable = this.drawable;
        // The stored drawable draws with its own bounds; the bounds of this placeholder are not
        // applied to it.
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }
}
