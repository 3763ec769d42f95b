package app.mod.ui;

import android.view.View;

import binding.ItemFavoriteAppBinding;

import recycler.RecyclerViewHolder;

/**
 * A row of the favourite apps list (layout item_favorite_apps); ItemAdapter sets its click at bind.
 */
public final class FavoriteAppViewHolder extends RecyclerViewHolder {
    public final ItemFavoriteAppBinding binding;

    public FavoriteAppViewHolder(View view) {
        super(view);
        this.binding = ItemFavoriteAppBinding.bind(view);
    }
}
