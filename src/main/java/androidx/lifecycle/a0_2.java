package androidx.lifecycle;

/**
 * A MutableLiveData; f sets its value (on the main thread).
 */
public final class a0_2<T> extends MutableLiveData<T> {
    public a0_2(T value) {
        super(value);
    }

    public final void f(T value) {
        setValue(value);
    }
}
