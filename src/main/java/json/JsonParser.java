package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * Gson that reads each field from the key its JsonKey names, else from the field's name.
 */
public final class JsonParser {
    public final Gson gson = new GsonBuilder().setFieldNamingStrategy(field -> {
        JsonKey key = field.getAnnotation(JsonKey.class);
        return key != null ? key.value() : field.getName();
    }).create();

    public final Object fromJson(String json, Type type) {
        return this.gson.fromJson(json, type);
    }
}
