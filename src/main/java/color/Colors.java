package color;

import androidx.core.graphics.ColorUtils;

public final class Colors {

    /** The color with its alpha component replaced. */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
