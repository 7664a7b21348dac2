/*
 * Turns JSON text into objects with a Gson instance supplied by the caller: one object, a list
 * from a typed array class, or a list built element by element from a JSON array.
 */
package cn.selritor.note.net;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResponseParser<T> {

    T parse(Gson gson, String json, Class<T> tClass) {
        return gson.fromJson(json, tClass);
    }

    public <T> List<T> parseList(Gson gson, String json, Class<T[]> clazz) {
        return Arrays.asList(gson.fromJson(json, clazz));
    }

    public <T> List<T> parseList2(Gson gson, String json, Class<T> clazz) {
        List<T> list = new ArrayList<>();
        // Throws IllegalStateException when the top-level JSON is not an array.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            list.add(gson.fromJson(elem, clazz));
        }
        return list;
    }

}
