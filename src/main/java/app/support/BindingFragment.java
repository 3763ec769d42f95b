package app.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base for fragments whose view comes from a view binding; the binding is set in onCreateView and
 * cleared in onDestroyView, so it is null outside that span.
 */
public abstract class BindingFragment<T extends ViewBinding> extends Fragment {
    public T binding;
    public final Function3 bindingInflater;

    public BindingFragment(Function3 bindingInflater) {
        this.bindingInflater = bindingInflater;
    }

    @Override
    public void onDestroyView() {
        // Drops the binding so the old view hierarchy is not kept alive through this field.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Function3 activityShowAction = bindingInflater;
        Boolean bool = Boolean.FALSE;
        T viewBindingObject = (T) activityShowAction.invoke(inflater, container, bool);
        // Stored before the root is returned, so subclasses can read binding as soon as the view
        // exists.
        binding = viewBindingObject;
        View root = viewBindingObject.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
