package androidx.activity;

public final class h_2 {

    /**
     * Stands where a value of a type that has no instances here is used: only null reaches it,
     * and any other value is an error.
     */
    public static void r(Object value) {
        if (value != null) {
            throw new IllegalStateException("No instance of " + value.getClass().getName() + " is expected here");
        }
    }
}
