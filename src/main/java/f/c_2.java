package f;

import c2.a_2;
import t1.j_2;

/**
 * Builder of a transport context (t1.j_2); c holds the extras.
 */
public final class c_2 {
    public String a;
    public a_2 b;
    public byte[] c;

    public final c_2 p(String backendName) {
        this.a = backendName;
        return this;
    }

    public final c_2 q(a_2 priority) {
        this.b = priority;
        return this;
    }

    public final j_2 f() {
        return new j_2(a, c, b);
    }
}
