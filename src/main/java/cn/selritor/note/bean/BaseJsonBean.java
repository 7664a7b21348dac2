/*
 * Exposes a JsonArray payload, giving a new empty array when unset.
 */
package cn.selritor.note.bean;

import com.google.gson.JsonArray;

public class BaseJsonBean extends BaseBean {
    private JsonArray data;

    public JsonArray getData() {
        return data == null ? new JsonArray() : data;
    }
}
