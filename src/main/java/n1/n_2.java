package n1;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error listener; a failed request calls a().
 */
public interface n_2 extends Response.ErrorListener {
    void a();

    @Override
    default void onErrorResponse(VolleyError error) {
        a();
    }
}
