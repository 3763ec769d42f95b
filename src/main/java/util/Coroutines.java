package util;

import java.util.Arrays;

public final class Coroutines {

    /** A copy of the array cut or padded with zeros to the given length. */
    public static float[] copyOf(float[] original, int newLength) {
        return Arrays.copyOf(original, newLength);
    }
}
