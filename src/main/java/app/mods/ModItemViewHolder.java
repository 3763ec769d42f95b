/*
 * Builds the list row holder for a mod item. The constructor looks up four required child views,
 * packs them into an ItemModBinding kept on the holder, and routes clicks on the row root to an
 * ItemClickListener built from the given callback. If any child view is missing, construction
 * fails with an exception naming that view's resource ID.
 */
package app.mods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ui.adapter.ItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import recycler.RecyclerViewHolder;

import gyshile.mutant.creatures.R;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

import binding.ItemModBinding;

public final class ModItemViewHolder extends RecyclerViewHolder {

    /**
     * View type constant for this row, set to zero in the static initializer.
     */
    public static final int VIEW_TYPE;
    public final ItemModBinding binding;

    static {
        VIEW_TYPE = 0;
    }

    public ModItemViewHolder(View view, Function1 function1) {
        super(view);
        // A null callback fails here, before any view lookup.
        Intrinsics.checkNotNullParameter(function1, "onClick");
        // i always holds the ID being looked up, so a null lookup leads to an exception message
        // naming that ID. The lookups run in the order guideline, picture, prem tag, title.
        int i = R.id.guidelineModItem;
        Guideline guideline = ViewBindings.findChildViewById(view, R.id.guidelineModItem);
        if (guideline != null) {
            i = R.id.imageViewModItemPicture;
            ImageView view2 = ViewBindings.findChildViewById(view, R.id.imageViewModItemPicture);
            if (view2 != null) {
                i = R.id.textViewModItemPremTag;
                TextView view3 = ViewBindings.findChildViewById(view, R.id.textViewModItemPremTag);
                if (view3 != null) {
                    i = R.id.textViewModItemTitle;
                    TextView view4 = ViewBindings.findChildViewById(view, R.id.textViewModItemTitle);
                    if (view4 != null) {
                        ItemModBinding binding =
                                new ItemModBinding((ConstraintLayout) view, guideline, view2, view3, view4);
                        this.binding = binding;
                        // The row root must be a ConstraintLayout, or these casts throw
                        // ClassCastException.
                        ConstraintLayout root = (ConstraintLayout) view;
                        root.setOnClickListener(new ItemClickListener(function1, 1, this));
                        return;
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
