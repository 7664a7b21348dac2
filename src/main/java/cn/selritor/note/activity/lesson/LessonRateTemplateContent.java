/*
 * Node of a scoring-template tree, decoded by Gson, holding the item's maximum score, the score
 * entered and its child nodes; the same class also decodes a record's saved scores.
 */
package cn.selritor.note.activity.lesson;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.stream.Stream;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LessonRateTemplateContent implements Serializable {
    private int level, score;
    @Expose
    private String name;
    /**
     * Gson accepts the id under mId or under any of the alternate keys, so template nodes and
     * saved scores match on this one field.
     */
    @SerializedName(alternate = {"evaluateInfoId", "reviewInfoId", "id"}, value = "mId")
    private String id;
    @Expose
    @SerializedName(alternate = "children", value = "child")
    private List<LessonRateTemplateContent> mChildren;
    @Expose
    @SerializedName(value = "value")
    private int mScore;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    /**
     * score is the item's maximum, used as the cap when saved scores are merged; mScore, read from
     * the JSON key value, is the entered score.
     */
    public int getScore() {
        return score;
    }

    public void setMScore(int score) {
        this.mScore = score;
    }

    public int getMScore() {
        return mScore;
    }

    public List<LessonRateTemplateContent> getChildren() {
        // A missing child list yields a new empty list on each call, so adding to it does not
        // change the node.
        return mChildren == null ? new ArrayList<>() : mChildren;
    }

    public Stream<LessonRateTemplateContent> streamContents() {
        // Pre-order walk: this node, then each child's whole subtree in order, so A{B{C},D} gives
        // A, B, C, D.
        return Stream.concat(Stream.of(this), getChildren().stream().flatMap(content -> content.streamContents()));
    }
}
