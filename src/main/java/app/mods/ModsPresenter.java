package app.mods;

import com.google.android.material.timepicker.a_2;

public final class ModsPresenter {

    public final ModsView view;

    /**
     * ModsCallback later casts this view to MainFragment.
     */
    public ModsPresenter(ModsView modsView) {
        a_2.j(modsView, "view");
        this.view = modsView;
    }

}
