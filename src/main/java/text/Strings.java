package text;

import kotlin.text.StringsKt;

public final class Strings {
    /** True when the text is empty or only whitespace. */
    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }
}
