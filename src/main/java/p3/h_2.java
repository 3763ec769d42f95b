package p3;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import launcher.CoroutineLauncherKt;

/**
 * A Volley request queue; the static C launches a coroutine.
 */
public final class h_2 {
    public final RequestQueue queue;

    public h_2(RequestQueue queue) {
        this.queue = queue;
    }

    /** A new started request queue for the context. */
    public static h_2 G(Context context) {
        return new h_2(Volley.newRequestQueue(context));
    }

    /** Adds the request to the queue. */
    public final Request a(Request request) {
        return queue.add(request);
    }

    /** Launches block in scope; mask as in CoroutineLauncherKt.launch. */
    public static Job C(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return CoroutineLauncherKt.launch(scope, context, block, mask);
    }
}
