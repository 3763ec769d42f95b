/*
 * Holds the views of the mod screen's layout as final fields, so the screen reads them without
 * further lookups. inflate passes all of its work to FragmentModBindingInflater.INSTANCE and
 * returns whatever binding that produces. getRoot returns rootLayout, the view a fragment
 * attaches.
 */
package org.dortetec.audaters.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.mod.ui.FragmentModBindingInflater;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The views of layout fragment_mod under the names the mod screen uses.
 */
public final class FragmentModBinding implements ViewBinding {
    /**
     * The layout's outer view; getRoot hands back this same instance on every call.
     */
    public final ConstraintLayout rootLayout;
    public final TextView otherModsTitle;
    public final RecyclerView otherModsList;
    public final TextView description;
    public final ImageView backButton;
    public final CircleImageView modImage;
    public final ConstraintLayout downloadBackground;
    public final ProgressBar progressBar;
    public final TextView downloadButton;
    public final TextView toolbarTitle;
    public final TextView title;
    public final TextView progressText;
    public final ImageView premiumButton;

    /**
     * Stores each view as given, without checks; many parameters are TextViews, so two swapped
     * arguments would compile and put text in the wrong place.
     */
    public FragmentModBinding(ConstraintLayout rootLayout, TextView otherModsTitle, RecyclerView otherModsList,
            TextView description, ImageView backButton, CircleImageView modImage, ConstraintLayout downloadBackground,
            ProgressBar progressBar, TextView downloadButton, TextView toolbarTitle, TextView title,
            TextView progressText, ImageView premiumButton) {
        this.rootLayout = rootLayout;
        this.otherModsTitle = otherModsTitle;
        this.otherModsList = otherModsList;
        this.description = description;
        this.backButton = backButton;
        this.modImage = modImage;
        this.downloadBackground = downloadBackground;
        this.progressBar = progressBar;
        this.downloadButton = downloadButton;
        this.toolbarTitle = toolbarTitle;
        this.title = title;
        this.progressText = progressText;
        this.premiumButton = premiumButton;
    }

    /**
     * Passes attachToParent through unchanged, so whether the root joins parent is decided by the
     * shared inflater.
     */
    public static FragmentModBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return FragmentModBindingInflater.INSTANCE.invoke(inflater, parent, attachToParent);
    }

    /**
     * Required by ViewBinding.
     */
    @Override
    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
