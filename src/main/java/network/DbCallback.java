package network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener; any failed request calls onError.
 */
public interface DbCallback extends Response.ErrorListener {
    void onError();

    @Override
    default void onErrorResponse(VolleyError error) {
        onError();
    }
}
