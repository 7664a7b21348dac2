/*
 * Adds a participants list to the inherited calendar fields. getParticipantsList returns a new,
 * unstored empty list when the field is null, so participants must be attached through the setter.
 */
package cn.selritor.note.bean;

import java.util.ArrayList;
import java.util.List;

public class PublishCalendarJoinBean extends PublishCalendarBaseBean {
    private List<String> participantsList;  //参与人


    public List<String> getParticipantsList() {
        return participantsList == null ? new ArrayList<>() : participantsList;
    }

    public void setParticipantsList(List<String> participantsList) {
        this.participantsList = participantsList;
    }


}
