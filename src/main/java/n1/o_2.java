package n1;

import com.android.volley.Response;

import org.json.JSONArray;

/**
 * Volley listener of a JSON array response, handed on to b.
 */
public interface o_2 extends Response.Listener<JSONArray> {
    void b(Object response);

    @Override
    default void onResponse(JSONArray response) {
        b(response);
    }
}
