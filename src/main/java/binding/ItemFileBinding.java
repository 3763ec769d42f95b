package binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of layout item_file, whose root is the file name's TextView.
 */
public final class ItemFileBinding implements ViewBinding {
    public final TextView root;
    public final TextView fileName;

    public ItemFileBinding(TextView root, TextView fileName) {
        this.root = root;
        this.fileName = fileName;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
