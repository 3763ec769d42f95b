package reflect;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The type List of a given element class, for Gson.
 */
public final class TypeTokens {
    public final java.lang.reflect.Type type;

    public TypeTokens(java.lang.reflect.Type type) {
        this.type = type;
    }

    public static TypeTokens getParameterized(Class<?> elementClass) {
        return new TypeTokens(TypeToken.getParameterized(List.class, elementClass).getType());
    }
}
