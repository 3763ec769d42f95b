/*
 * Holds the non-null mods view, which ModsCallback casts to MainFragment for display.
 */
package app.mods;

import kotlin.jvm.internal.Intrinsics;

public final class ModsPresenter {

    public final ModsView view;

    public ModsPresenter(ModsView modsView) {
        Intrinsics.checkNotNullParameter(modsView, "view");
        this.view = modsView;
    }

}
