/*
 * Adapts one list to RecyclerView rows in one of three layouts chosen by a fixed kind: mod-file
 * names, mods with a badge and image, or favourite apps with an icon. onCreateViewHolder and
 * onBindViewHolder branch on the same kind, so each holder created is the type the bind step casts
 * to, and every list element must be the matching model type. File and mod holders receive the
 * click callback at creation and report the row's adapter position to it. Favourite-app rows
 * instead get a listener at bind time that passes the FavoriteApp itself.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.mod.ui.FavoriteAppViewHolder;
import app.mods.ModItemViewHolder;

import binding.ItemFavoriteAppBinding;
import binding.ItemFileBinding;
import binding.ItemModBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import gyshile.mutant.creatures.R;

import imageloader.ImageLoader;
import imageloader.ImageRequestBuilder;

import java.util.List;

import model.ModFileItem;
import model.ModItem;

import org.dortetec.audaters.network.models.FavoriteApp;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

public final class ItemAdapter extends RecyclerAdapter {
    public final int kind;
    public final List<?> items;
    public final Function1 onItemClick;

    // kind selects the item type: 0 mod files, 1 mods, anything else favourite apps
    public ItemAdapter(List<?> list, Function1 activityStartedCallback, int kind) {
        this.kind = kind;
        // kind only changes the parameter name reported when list is null; the callback is not
        // null-checked here.
        if (kind == 1) {
            Intrinsics.checkNotNullParameter(list, "mods");
        } else if (kind == 2) {
            Intrinsics.checkNotNullParameter(list, "apps");
        } else {
            Intrinsics.checkNotNullParameter(list, "modFiles");
        }
        this.items = list;
        this.onItemClick = activityStartedCallback;
    }

    @Override // recycler.RecyclerAdapter
    public final int getItemCount() {
        // All three kinds count the same list.
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override // recycler.RecyclerAdapter
    public final void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, int position) {
        int kind = this.kind;
        boolean noImage = true;
        List<?> list = this.items;
        switch (kind) {
            case 0:
                // File rows only get their text here; their click listener was attached when the
                // holder was created.
                ItemFileBinding itemFileBinding = ((FileViewHolder) recyclerViewHolder).binding;
                TextView textView = itemFileBinding.fileName;
                textView.setText(((ModFileItem) list.get(position)).name);
                return;
            case 1:
                ModItemViewHolder modItemViewHolder = (ModItemViewHolder) recyclerViewHolder;
                ModItem modItem = (ModItem) list.get(position);
                ItemModBinding itemModBinding = modItemViewHolder.binding;
                itemModBinding.name.setText(modItem.name);
                // GONE rather than INVISIBLE, so a hidden badge takes no space in the row.
                itemModBinding.badge.setVisibility(modItem.showBadge ? View.VISIBLE : View.GONE);
                String imageUrl = modItem.imageUrl;
                // A null or empty URL counts as no image.
                if (imageUrl != null && imageUrl.length() != 0) {
                    noImage = false;
                }
                ImageView imageView = (ImageView) itemModBinding.image;
                if (noImage) {
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    imageLoader.getClass();
                    // With no URL the request is built with a null source and the placeholder
                    // resource.
                    new ImageRequestBuilder(imageLoader, null, R.drawable.mod_item_placeholder).into(imageView);
                    return;
                }
                ImageRequestBuilder modImageRequest = ImageLoader.getInstance().load(imageUrl);
                // The placeholder is set on the builder before into() starts the request.
                modImageRequest.placeholderResId = R.drawable.mod_item_placeholder;
                modImageRequest.into(imageView);
                return;
            default:
                FavoriteAppViewHolder favoriteAppViewHolder = (FavoriteAppViewHolder) recyclerViewHolder;
                FavoriteApp favoriteApp = (FavoriteApp) list.get(position);
                ItemFavoriteAppBinding itemFavoriteAppBinding = favoriteAppViewHolder.binding;
                itemFavoriteAppBinding.name.setText(favoriteApp.getName());
                String img = favoriteApp.getImg();
                if (img != null && img.length() != 0) {
                    noImage = false;
                }
                // A missing favourite-app image makes a request with no source and no placeholder,
                // which clears a recycled row's icon.
                if (!noImage) {
                    ImageRequestBuilder appImageRequest = ImageLoader.getInstance().load(favoriteApp.getImg());
                    appImageRequest.placeholderResId = R.drawable.mod_placeholder;
                    appImageRequest.into(itemFavoriteAppBinding.icon);
                } else {
                    new ImageRequestBuilder(ImageLoader.getInstance(), null, 0).into(itemFavoriteAppBinding.icon);
                }
                // A new listener is attached on every bind, so a click reports the app currently
                // bound to this recycled row.
                itemFavoriteAppBinding.root.setOnClickListener(new ItemClickListener(this, 2, favoriteApp));
                return;
        }
    }

    @Override // recycler.RecyclerAdapter
    public final RecyclerViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        int kind = this.kind;
        Function1 activityStartedCallback = this.onItemClick;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                // attachToRoot is false because the RecyclerView adds the row view itself.
                View fileItemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_file, recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(fileItemView, "itemView");
                return new FileViewHolder(fileItemView, activityStartedCallback);
            case 1:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View modItemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_mod, recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(modItemView, "itemView");
                return new ModItemViewHolder(modItemView, activityStartedCallback);
            default:
                Intrinsics.checkNotNullParameter(recyclerView, "parent");
                View appItemView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_favorite_apps, recyclerView, false);
                Intrinsics.checkNotNullExpressionValue(appItemView, "itemView");
                // Favourite-app holders get no callback; their clicks are wired in
                // onBindViewHolder instead.
                return new FavoriteAppViewHolder(appItemView);
        }
    }
}
