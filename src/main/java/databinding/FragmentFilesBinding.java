/*
 * Inflates fragment_files, whose root is the RecyclerView itself. The binding holds just that
 * view, and getRoot returns it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import gyshile.mutant.creatures.R;

/**
 * Layout fragment_files: the list of a mod's files is the whole view.
 */
public final class FragmentFilesBinding implements ViewBinding {
    public final RecyclerView filesList;

    public FragmentFilesBinding(RecyclerView filesList) {
        this.filesList = filesList;
    }

    public static FragmentFilesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view afterwards keeps the returned view
        // the RecyclerView. With true, inflate would return the parent instead. The parent must be
        // non-null when attachToParent is set.
        RecyclerView filesList = (RecyclerView) inflater.inflate(R.layout.fragment_files, parent, false);
        if (attachToParent) {
            parent.addView(filesList);
        }
        return new FragmentFilesBinding(filesList);
    }

    @Override
    public final RecyclerView getRoot() {
        return this.filesList;
    }
}
