/*
 * One task group of a rule, with its score and sub-tasks. getChildren returns a new empty list
 * when children is absent, so the nested adapters always receive a list.
 */
package cn.selritor.note.activity.workroom;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MasterRulesTask implements Serializable {

    private boolean isGroup;
    private String score;
    private List<MasterRulesTaskItem> children;

    public boolean isGroup() {
        return isGroup;
    }

    public String getScore() {
        return score;
    }

    public List<MasterRulesTaskItem> getChildren() {
        return children == null ? new ArrayList<>() : children;
    }
}
