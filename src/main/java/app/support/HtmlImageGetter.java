/*
 * Supplies drawables for images inside HTML shown in a TextView. getDrawable returns an empty
 * placeholder at once. It then launches ImageLoadContinuation on the IO dispatcher in the given
 * scope, passing the URL, this getter and the placeholder, so the image loads off the calling
 * thread and fills the placeholder later. The view and callback are kept for that later step.
 */
package app.support;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.lifecycle.LifecycleCoroutineScope;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import functions.ActivityStartedCallback;
import launcher.CoroutineLauncherKt;
import kotlin.jvm.internal.Intrinsics;

public final class HtmlImageGetter implements Html.ImageGetter {
    public final ActivityStartedCallback callback;
    public final Resources resources;
    public final CoroutineScope scope;
    public final TextView textView;

    public HtmlImageGetter(TextView textView, ActivityStartedCallback activityStartedCallback, LifecycleCoroutineScope lifecycleCoroutineScopeImpl) {
        this.textView = textView;
        this.callback = activityStartedCallback;
        this.scope = lifecycleCoroutineScopeImpl;
        // Resources are read once from the view's context and reused for every placeholder this
        // getter makes.
        Resources resources = textView.getContext().getResources();
        this.resources = resources;
    }

    @Override
    public final Drawable getDrawable(String url) {
        // A null url throws here, before any load is launched.
        Intrinsics.checkNotNullParameter(url, "url");
        PlaceholderDrawable placeholderDrawable = new PlaceholderDrawable(resources);
        // the image is loaded in the background and drawn into the placeholder later
        CoroutineLauncherKt.launch(scope, Dispatchers.getIO(), new ImageLoadContinuation(url, this, placeholderDrawable, null), 2);
        return placeholderDrawable;
    }
}
