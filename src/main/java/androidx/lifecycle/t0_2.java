package androidx.lifecycle;

import kotlin.jvm.functions.Function0;

/**
 * No-argument lambdas sharing one class; kind picks the body.
 */
public final class t0_2 implements Function0<Object> {

    public final int kind;
    public final Object value;

    public t0_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /** Kind 3, the only one built, returns the captured seed of generateSequence. */
    @Override
    public final Object invoke() {
        return this.value;
    }
}
