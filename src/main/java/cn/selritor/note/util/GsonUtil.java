package cn.selritor.note.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared Gson for the app. Parsing errors give null instead of throwing.
 */
public class GsonUtil {

    private static final Gson GSON = new Gson();

    public static Gson getInstance() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (Exception e) {
            HLog.e(e.getMessage());
            return null;
        }
    }

    /**
     * A JSON array string to a list of clazz; null when the string is empty or not an array.
     */
    public static <T> List<T> parseString2List(String json, Class<T> clazz) {
        try {
            List<T> list = new ArrayList<>();
            for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
                list.add(GSON.fromJson(element, clazz));
            }
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
