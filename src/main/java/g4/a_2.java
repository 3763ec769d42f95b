package g4;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The Gson type of a list whose elements are of one class; b is that type.
 */
public final class a_2 {
    public final Type b;

    public a_2(Type type) {
        this.b = type;
    }

    public static a_2 a(Class elementClass) {
        return new a_2(TypeToken.getParameterized(List.class, elementClass).getType());
    }
}
