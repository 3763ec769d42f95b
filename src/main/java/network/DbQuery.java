package network;

import com.android.volley.Response;

import org.json.JSONArray;

/**
 * Volley listener of a JSON array response, handed on to onSuccess.
 */
public interface DbQuery extends Response.Listener<JSONArray> {
    void onSuccess(Object response);

    @Override
    default void onResponse(JSONArray response) {
        onSuccess(response);
    }
}
