package c2;

/**
 * Priority of a transport context; b maps the stored number back to it.
 */
public enum a_2 {
    DEFAULT, VERY_LOW, HIGHEST;

    public static a_2 b(int value) {
        return values()[value];
    }
}
