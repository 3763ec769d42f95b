/*
 * Handles the Volley result of the mod list request. On success it parses the JSON array with Gson
 * into ModModel objects and turns each one into a ModItem with its ModFileItem list and a flag. It
 * then stores the list in ConfigState.mods and passes it to the presenter's view. On failure it
 * shows a short Snackbar with the loading error text. Both paths cast the presenter's view to
 * MainFragment.
 */
package app.mods;

import app.support.ConfigState;

import kotlin.jvm.internal.Intrinsics;

import iterables.CollectionUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import gyshile.mutant.creatures.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import state.LifecycleOwnerKt;

import org.json.JSONArray;
import org.dortetec.audaters.network.models.FileModel;
import org.dortetec.audaters.network.models.ModModel;
import org.dortetec.audaters.view.main.MainFragment;

import com.google.android.material.snackbar.Snackbar;

import model.ModFileItem;
import model.ModItem;

public final class ModsCallback implements Response.Listener<JSONArray>, Response.ErrorListener {

    public final ModsPresenter presenter;

    public ModsCallback(ModsPresenter modsPresenter) {
        this.presenter = modsPresenter;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ModsPresenter modsPresenter = this.presenter;
        Intrinsics.checkNotNullParameter(modsPresenter, "this$0");
        MainFragment mainFragment = (MainFragment) modsPresenter.view;
        String text = mainFragment.requireContext().getString(R.string.loading_error);
        Intrinsics.checkNotNullExpressionValue(text, "view.provideContext().ge\u2026g(R.string.loading_error)");
        ViewBinding viewBinding = mainFragment.binding;
        // Throws if the fragment's binding is null, so the error path needs the fragment's view
        // bound.
        Intrinsics.checkNotNull(viewBinding);
        Snackbar.make(viewBinding.getRoot(), text, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(JSONArray response) {
        ModsPresenter presenter = this.presenter;
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // The runtime type List<ModModel> makes Gson build ModModel elements instead of generic
        // maps.
        Type type = TypeToken.getParameterized(List.class, ModModel.class).getType();
        Intrinsics.checkNotNullExpressionValue(type, "getParameterized(List::c…odModel::class.java).type");
        Object fromJson = new Gson().fromJson(response.toString(), type);
        Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(response.toString(), token)");
        List<ModModel> models = (List) fromJson;
        // Presized to the model count, with one ModItem added per model in response order.
        ArrayList modItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(models));
        for (ModModel model : models) {
            // If a nested title, description or files holder is null, these chained calls throw
            // NullPointerException. A null files list fails the check below.
            String title = model.getTitleModel().getTitle();
            String description = model.getDescriptionModel().getDescription();
            String imageUrl = model.getImageUrl();
            List<FileModel> files = model.getFilesBoxModel().getFiles();
            Intrinsics.checkNotNullParameter(files, "models");
            Iterable<FileModel> fileModels = files;
            ArrayList fileItems = new ArrayList(CollectionUtils.collectionSizeOrDefault(fileModels));
            for (FileModel fileModel : fileModels) {
                String name = fileModel.getName();
                String url = fileModel.getUrl();
                fileItems.add(new ModFileItem(name, url));
            }
            // Switches between two flags on every item and flips the chosen one.
            boolean isLeft;
            // The static flags persist across items and across responses. If all three start
            // false, items get true, true, false, false and then repeat, because useFirstToggle
            // alternates which flag is used and each flag flips on every use.
            if (LifecycleOwnerKt.useFirstToggle ^= true) {
                isLeft = !LifecycleOwnerKt.firstToggle;
                LifecycleOwnerKt.firstToggle = isLeft;
            } else {
                isLeft = !LifecycleOwnerKt.secondToggle;
                LifecycleOwnerKt.secondToggle = isLeft;
            }
            modItems.add(new ModItem(title, description, imageUrl, fileItems, isLeft));
        }
        // The list is stored before the view is updated, so shared state holds the same list the
        // fragment shows.
        ConfigState.mods = modItems;
        ((MainFragment) presenter.view).showMods(modItems);
    }
}
