/*
 * Inflates fragment_user, whose root is the LinearLayout that the product rows go into. The
 * binding keeps that one view, and getRoot returns it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import gyshile.mutant.creatures.R;

/**
 * Layout fragment_user: the premium screen, whose root column takes a row per product.
 */
public final class FragmentUserBinding implements ViewBinding {
    public final LinearLayout products;

    public FragmentUserBinding(LinearLayout products) {
        this.products = products;
    }

    public static FragmentUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The cast holds only while the layout's root element is a LinearLayout. Attaching to the
        // parent after inflating, when asked, makes inflate return the layout itself rather than
        // the parent.
        LinearLayout products = (LinearLayout) inflater.inflate(R.layout.fragment_user, parent, false);
        if (attachToParent) {
            parent.addView(products);
        }
        return new FragmentUserBinding(products);
    }

    @Override
    public final LinearLayout getRoot() {
        return this.products;
    }
}
