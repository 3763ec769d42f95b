/*
 * Shared click listener whose behaviour is chosen by kind, with owner and payload cast to the
 * types that kind expects. Kinds 0 and 1 report a file or mod row's adapter position to a
 * callback, and kind 2 hands the clicked FavoriteApp to the adapter's callback. Any other kind
 * shows a cancel-subscription dialog for a UserFragment. A kind paired with the wrong owner or
 * payload types fails with ClassCastException when clicked.
 */
package app.ui.adapter;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.mods.ModItemViewHolder;

import kotlin.jvm.functions.Function1;

import com.android.billingclient.api.SkuDetails;
import kotlin.jvm.internal.Intrinsics;

import dialog.CancelSubscriptionListener;
import dialog.NoOpDialogListener;

import gyshile.mutant.creatures.R;

import org.dortetec.audaters.network.models.FavoriteApp;
import org.dortetec.audaters.view.user.UserFragment;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ItemClickListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // -1 is reported when the holder's view has no parent RecyclerView;
        // getChildAdapterPosition also returns -1 (NO_POSITION) when the position is unknown.
        int position = -1;
        int kind = this.kind;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                Function1 fileClickCallback = (Function1) owner;
                FileViewHolder fileViewHolder = (FileViewHolder) payload;
                Intrinsics.checkNotNullParameter(fileClickCallback, "$onClick");
                Intrinsics.checkNotNullParameter(fileViewHolder, "this$0");
                // The parent is read at click time, so the position is the row's current place in
                // the adapter, not where it was first bound.
                RecyclerView fileRecyclerView = (RecyclerView) fileViewHolder.itemView.getParent();
                if (fileRecyclerView != null) {
                    position = fileRecyclerView.getChildAdapterPosition(fileViewHolder.itemView);
                }
                fileClickCallback.invoke(Integer.valueOf(position));
                return;
            case 1:
                Function1 modClickCallback = (Function1) owner;
                ModItemViewHolder modItemViewHolder = (ModItemViewHolder) payload;
                int viewType = ModItemViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(modClickCallback, "$onClick");
                Intrinsics.checkNotNullParameter(modItemViewHolder, "this$0");
                RecyclerView modRecyclerView = (RecyclerView) modItemViewHolder.itemView.getParent();
                if (modRecyclerView != null) {
                    position = modRecyclerView.getChildAdapterPosition(modItemViewHolder.itemView);
                }
                modClickCallback.invoke(Integer.valueOf(position));
                return;
            case 2:
                ItemAdapter itemAdapter = (ItemAdapter) owner;
                FavoriteApp favoriteApp = (FavoriteApp) payload;
                Intrinsics.checkNotNullParameter(itemAdapter, "this$0");
                Intrinsics.checkNotNullParameter(favoriteApp, "$app");
                // This callback gets the app object rather than a position.
                itemAdapter.onItemClick.invoke(favoriteApp);
                return;
            default:
                UserFragment userFragment = (UserFragment) owner;
                SkuDetails skuDetails = (SkuDetails) payload;
                int defaultMode = UserFragment.defaultMode;
                Intrinsics.checkNotNullParameter(userFragment, "this$0");
                Intrinsics.checkNotNullParameter(skuDetails, "$skuDetails");
                // The dialog uses the fragment's context; requireContext throws if the fragment is
                // not attached.
                AlertDialog.Builder builder = new AlertDialog.Builder(userFragment.requireContext());
                builder.setTitle(R.string.user_cancel_sub);
                builder.setMessage(R.string.user_cancel_sub_message);
                builder.setPositiveButton(R.string.user_cancel_sub_positive, new NoOpDialogListener());
                // Only the negative button's CancelSubscriptionListener receives the fragment and
                // SKU details; the positive button gets a NoOpDialogListener.
                builder.setNegativeButton(R.string.user_cancel_sub_negative, new CancelSubscriptionListener(userFragment, skuDetails));
                builder.create().show();
                return;
        }
    }
}
