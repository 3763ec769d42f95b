package q1;

/**
 * A payload encoding, known by its name.
 */
public final class b_2 {
    public final String a;

    public b_2(String name) {
        this.a = name;
    }
}
