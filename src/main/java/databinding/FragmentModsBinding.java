/*
 * Inflates the main screen's layout and checks it. The mods list and the progress bar must be
 * present, but the banner container is looked up without a check and may be null. The binding
 * hands these views to the screen, and getRoot returns the inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import gyshile.mutant.creatures.R;

/**
 * The views of layout fragment_mods, the main screen; the banner container may be absent.
 */
public final class FragmentModsBinding implements ViewBinding {
    public final View rootView;
    public final FrameLayout adContainer;
    public final RecyclerView modsList;
    public final ProgressBar progressBar;

    public FragmentModsBinding(View rootView, FrameLayout adContainer, RecyclerView modsList, ProgressBar progressBar) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.modsList = modsList;
        this.progressBar = progressBar;
    }

    public static FragmentModsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mods, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id holds the id of the view being checked, so the message below names the first missing
        // one, checking the list before the progress bar.
        int id = R.id.modsList;
        RecyclerView modsList = ViewBindings.findChildViewById(root, id);
        if (modsList != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
            if (progressBar != null) {
                // adContainer gets no null check and is null when the layout lacks that view, so
                // code reading the field must test it.
                return new FragmentModsBinding(root, ViewBindings.findChildViewById(root, R.id.adContainer), modsList, progressBar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
