package z3;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Gson with default settings.
 */
public final class n_2 {
    public final Gson gson = new Gson();

    /** Parses the JSON text into an object of the given type. */
    public final Object a(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
