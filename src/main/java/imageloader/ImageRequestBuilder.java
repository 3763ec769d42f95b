package imageloader;

import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

/**
 * A picture request: the picture at uri, else the drawable resourceId, shown with the
 * placeholder placeholderResId (0: none) while it loads.
 */
public final class ImageRequestBuilder {
    public final ImageLoader loader;
    public final Uri uri;
    public final int resourceId;
    public int placeholderResId;

    public ImageRequestBuilder(ImageLoader loader, Uri uri, int resourceId) {
        this.loader = loader;
        this.uri = uri;
        this.resourceId = resourceId;
    }

    public final void into(ImageView imageView) {
        RequestCreator request = this.resourceId != 0 ? this.loader.picasso.load(this.resourceId) : this.loader.picasso.load(this.uri);
        if (this.placeholderResId != 0) {
            request.placeholder(this.placeholderResId);
        }
        request.into(imageView);
    }
}
