package synofen.gsonutil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Gson helpers for the web container's parameters and for request signing. Values that cannot be
 * read give null.
 *
 * Numbers read into untyped values ({@link #jsonToBeanMap}) stay whole numbers when they are whole:
 * {@code 100} reads as the Long 100, not the Double 100.0, so the signing texts built from such
 * maps show amounts as they were sent.
 */
public class GsonUtils {

    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .create();

    /** Any object as JSON (a string as a JSON string, so it starts with neither '{' nor '['). */
    public static String serializedToJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T jsonToBean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    /** A JSON object as a map of its fields. */
    public static Map<String, Object> jsonToBeanMap(String json) {
        try {
            return GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            return null;
        }
    }

    /** The list under the key of a JSON object, read as the given list type. */
    public static <T> List<T> jsonToBeanList(String json, String key, Type type) {
        try {
            JsonElement value = JsonParser.parseString(json).getAsJsonObject().get(key);
            return value == null ? null : GSON.fromJson(value, type);
        } catch (Exception e) {
            return null;
        }
    }

    /** The value under the key of a JSON object, as text. */
    public static String getStringFromJSON(String json, String key) {
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            JsonElement value = object.get(key);
            if (value == null || value.isJsonNull()) {
                return null;
            }
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
