package cn.selritor.note.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 本地保存的最近会话信息（FileManager.saveMessageList）
 */
public class MessageTeamBean {
    private Map<String, MessageGroupInfoBean.DataBean> mapBean;

    /**
     * Never null: a missing map gives a new empty map.
     */
    public Map<String, MessageGroupInfoBean.DataBean> getMapBean() {
        return mapBean == null ? new HashMap<>() : mapBean;
    }

    public void setMapBean(Map<String, MessageGroupInfoBean.DataBean> mapBean) {
        this.mapBean = mapBean;
    }
}
