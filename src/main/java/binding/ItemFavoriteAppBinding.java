/*
 * Binds an already inflated favourite-app row. bind looks up the name text first and the icon
 * image second below the given root, then keeps all three views.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import gyshile.mutant.creatures.R;

import androidx.viewbinding.ViewBindings;

/**
 * The views of layout item_favorite_apps.
 */
public final class ItemFavoriteAppBinding implements ViewBinding {
    public final View root;
    public final TextView name;
    public final ImageView icon;

    public ItemFavoriteAppBinding(View root, TextView name, ImageView icon) {
        this.root = root;
        this.name = name;
        this.icon = icon;
    }

    /** Finds the views under root; a missing one fails naming its id. */
    public static ItemFavoriteAppBinding bind(View root) {
        // i holds the id being looked up, so the exception at the end names the first missing
        // view. That is the name when it is absent, otherwise the icon.
        int i = R.id.textViewFavoriteAppName;
        TextView name = ViewBindings.findChildViewById(root, i);
        if (name != null) {
            i = R.id.imageViewFavoriteAppIcon;
            ImageView icon = ViewBindings.findChildViewById(root, i);
            if (icon != null) {
                return new ItemFavoriteAppBinding(root, name, icon);
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
