package kotlin.jvm.internal;

/**
 * Base of the lambda classes, which know their number of parameters.
 */
public abstract class k_2 extends Lambda<Object> {

    public k_2(int arity) {
        super(arity);
    }
}
