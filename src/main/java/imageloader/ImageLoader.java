package imageloader;

import android.net.Uri;

import com.squareup.picasso.Picasso;

/**
 * Loads pictures into views through Picasso.
 */
public final class ImageLoader {
    private static ImageLoader instance;
    public final Picasso picasso;

    public ImageLoader(Picasso picasso) {
        this.picasso = picasso;
    }

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader(Picasso.get());
        }
        return instance;
    }

    /** A request for the picture at url. */
    public final ImageRequestBuilder load(String url) {
        return new ImageRequestBuilder(this, Uri.parse(url), 0);
    }
}
