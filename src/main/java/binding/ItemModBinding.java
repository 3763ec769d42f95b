/*
 * Holds the five views of one mod row as they are passed in. getRoot returns the layout's root
 * ConstraintLayout.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout item_mod.
 */
public final class ItemModBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Guideline guideline;
    public final ImageView image;
    public final TextView badge;
    public final TextView name;

    /**
     * The constructor stores the views as given and checks none of them, so a null passed in stays
     * null in its field.
     */
    public ItemModBinding(ConstraintLayout root, Guideline guideline, ImageView image, TextView badge, TextView name) {
        this.root = root;
        this.guideline = guideline;
        this.image = image;
        this.badge = badge;
        this.name = name;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
