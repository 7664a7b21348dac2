/*
 * Gson-mapped external link: the JSON keys linkTitle and linkPath fill title and url, which are
 * read-only because there are no setters.
 */
package cn.selritor.note.activity.workroom;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LinkBean implements Serializable {

    @SerializedName("linkTitle")
    private String title;
    @SerializedName("linkPath")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
