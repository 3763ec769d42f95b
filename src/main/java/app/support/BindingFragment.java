package app.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.y_2;

import binding.ViewBindingObject;
import functions.ActivityShowAction;

/**
 * Base for fragments whose view comes from a view binding; the binding is set in z and cleared in
 * B, so it is null outside that span.
 */
public abstract class BindingFragment extends y_2 {
    public ViewBindingObject binding;
    public final ActivityShowAction bindingInflater;

    public BindingFragment(ActivityShowAction bindingInflater) {
        this.bindingInflater = bindingInflater;
    }

    @Override
    public void B() {
        // Drops the binding so the old view hierarchy is not kept alive through this field.
        binding = null;
        // marks the fragment's super call as made
        D = true;
    }

    @Override
    public final View z(LayoutInflater inflater, ViewGroup container) {
        com.google.android.material.timepicker.a_2.j(inflater, "inflater");
        ActivityShowAction activityShowAction = bindingInflater;
        Boolean bool = Boolean.FALSE;
        ViewBindingObject viewBindingObject = (ViewBindingObject) activityShowAction.invoke(inflater, container, bool);
        // Stored before the root is returned, so subclasses can read binding as soon as the view
        // exists.
        binding = viewBindingObject;
        View root = viewBindingObject.getRoot();
        com.google.android.material.timepicker.a_2.i(root, "binding.root");
        return root;
    }
}
