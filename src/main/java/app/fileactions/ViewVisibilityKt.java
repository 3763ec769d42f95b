/*
 * Shows or hides a container, running the view work on the main thread. On the main thread the
 * change applies directly. Off it, the same steps run in ApplyVisibilityContinuation on the
 * lifecycle owner's scope, or in ApplyVisibilityContinuationCopy on a fresh main scope when no
 * owner is found. Showing trims the container to its last child and sets WRAP_CONTENT height.
 * attach relies on that: it adds the banner last so the banner is the child that survives.
 */
package app.fileactions;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.LifecycleOwnerKt;

import launcher.CoroutineLauncherKt;

import s5.ViewLifecycleKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sets the visibility of a view group, switching to the main thread when needed
 */
public final class ViewVisibilityKt {

    public static void setViewVisibility(ViewGroup root, boolean visible) {
        Intrinsics.checkNotNullParameter(root, "root");

        // Looked up on every call, though only the off-main-thread branch uses it.
        LifecycleOwner owner = ViewLifecycleKt.findLifecycleOwner(root);
        boolean mainThreadBoolean = Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper());

        if (mainThreadBoolean) {
            root.setVisibility(visible ? View.VISIBLE : View.GONE);
            // Only showing trims children; hiding keeps every child. An empty container skips the
            // trim and the height change.
            if (root.getChildCount() >= 1 && visible) {
                int removeCount = root.getChildCount() - 1;
                for (int i = 0; i < removeCount; i++) {
                    // Index 0 each time, since the remaining children shift down. Example: four
                    // children give three removals.
                    root.removeViewAt(0);
                }
                if (root.getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    root.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    // Reassigning the params object applies the changed height.
                    root.setLayoutParams(root.getLayoutParams());
                }
            }
        } else if (owner != null) {
            // Runs on the owner's lifecycleScope with the main dispatcher.
            CoroutineLauncherKt.launch(LifecycleOwnerKt.getLifecycleScope(owner), Dispatchers.getMain(), new ApplyVisibilityContinuation(null, root, visible), 2);
        } else {
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            // With no owner, a new main-dispatcher scope is created for each call.
            CoroutineLauncherKt.launch(scope, null, new ApplyVisibilityContinuationCopy(null, root, visible), 3);
        }

    }

    /** Shows or hides the banner container. */
    public final void showContainer(ViewGroup container, boolean visible) {
        // Forwards to the static helper, so the same main-thread handling applies.
        setViewVisibility(container, visible);
    }

    /** Adds the loaded banner to the container and shows it, so the banner is the only child left. */
    public final void attach(ViewGroup container, View banner) {
        // addView appends, so the banner becomes the last child and is the one the trim keeps.
        container.addView(banner);
        setViewVisibility(container, true);
    }
}
