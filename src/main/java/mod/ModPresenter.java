package mod;

import com.google.android.material.timepicker.a_2;

public final class ModPresenter {

    public final ModView view;

    /**
     * The mod screen casts this view back to ModFragment.
     */
    public ModPresenter(ModView modView) {
        a_2.j(modView, "view");
        this.view = modView;
    }

}
