package random;

public final class RandomDefaults {
    /** The shared default random source. */
    public static final RandomSource DEFAULT = new RandomSource();
}
