package mod;

import kotlin.jvm.internal.Intrinsics;

public final class ModPresenter {

    public final ModView view;

    /**
     * The mod screen casts this view back to ModFragment.
     */
    public ModPresenter(ModView modView) {
        Intrinsics.checkNotNullParameter(modView, "view");
        this.view = modView;
    }

}
