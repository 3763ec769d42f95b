package androidx.lifecycle;

import functions.ActivityStartedCallback;

/**
 * One-argument lambdas sharing one class; kind picks the body.
 */
public final class s0_2 implements ActivityStartedCallback {

    /** True for null: the test that filterNotNull drops items by. */
    public static final s0_2 u = new s0_2(0);

    /** The default progress callback of RetryHelper.retryLaunch: ignores the value. */
    public static final s0_2 y = new s0_2(2);

    /** HtmlImageGetter's callback on the mod screen: a loaded inline picture needs nothing more. */
    public static final s0_2 x = new s0_2(1);

    public final int kind;

    public s0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
            case 2:
                return kotlin.Unit.INSTANCE;
            default:
                return Boolean.valueOf(obj == null);
        }
    }
}
