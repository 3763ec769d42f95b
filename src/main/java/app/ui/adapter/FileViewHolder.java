/*
 * Wraps a row whose root view is a TextView in an ItemFileBinding and sends clicks to the callback
 * with the row's adapter position.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import binding.ItemFileBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import recycler.RecyclerViewHolder;

public final class FileViewHolder extends RecyclerViewHolder {
    public final ItemFileBinding binding;

    public FileViewHolder(View view, Function1 activityStartedCallback) {
        super(view);
        Intrinsics.checkNotNullParameter(activityStartedCallback, "onClick");
        // The cast requires the inflated layout's root to be a TextView; any other root throws
        // ClassCastException.
        TextView textView = (TextView) view;
        this.binding = new ItemFileBinding(textView, textView);
        view.setOnClickListener(new ItemClickListener(activityStartedCallback, 0, this));
    }
}
