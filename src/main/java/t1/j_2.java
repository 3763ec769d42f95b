package t1;

import c2.a_2;
import f.c_2;

/**
 * A transport context: backend name, extras and priority of the events sent through it.
 */
public final class j_2 {
    public final String a;
    public final byte[] b;
    public final a_2 c;

    public j_2(String backendName, byte[] extras, a_2 priority) {
        this.a = backendName;
        this.b = extras;
        this.c = priority;
    }

    /** A new builder of a context. */
    public static c_2 a() {
        return new c_2();
    }
}
