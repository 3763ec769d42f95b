package launch;

/**
 * Base class of the sequence helpers.
 */
public abstract class CoroutineLauncherKt {

    public final int kind;

    protected CoroutineLauncherKt(int kind) {
        this.kind = kind;
    }

    /** The view with the id under root, or null. */
    public static android.view.View findView(android.view.View root, int id) {
        return androidx.viewbinding.ViewBindings.findChildViewById(root, id);
    }
}
