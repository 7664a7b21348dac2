/*
 * One instance, created when the class loads, holds two in-memory maps that screens share:
 * contacts by id and recent conversations by id. Neither map is synchronized. The last pen's
 * address and name are not cached here; each call reads or writes the settings through the
 * Application context.
 */
package cn.selritor.note.application;

import java.util.HashMap;
import java.util.Map;

import cn.selritor.note.bean.ContactBean;
import cn.selritor.note.bean.MessageGroupInfoBean;
import cn.selritor.note.util.SharedUtils.SharedPreferenceUtils;

/**
 * What the app keeps in memory while it runs: the contacts by id, and the last pen used (kept in
 * the settings).
 */
public class TemporaryEntity {

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final TemporaryEntity INSTANCE = new TemporaryEntity();

    /**
     * final: the map object never changes; callers fill it through getMapContact() and empty it
     * through clearMapContact().
     */
    private final Map<String, ContactBean.DataBean> mapContact = new HashMap<>();
    // 最近会话（群、团队）的名称、头像、成员，按会话id
    private Map<String, MessageGroupInfoBean.DataBean> mapRecentContact = new HashMap<>();

    public static TemporaryEntity getInstance() {
        return INSTANCE;
    }

    public Map<String, ContactBean.DataBean> getMapContact() {
        return mapContact;
    }

    public ContactBean.DataBean getMapContact(String id) {
        return mapContact.get(id);
    }

    public void clearMapContact() {
        mapContact.clear();
    }

    public Map<String, MessageGroupInfoBean.DataBean> getMapRecentContact() {
        return mapRecentContact;
    }

    public MessageGroupInfoBean.DataBean getMapRecentContact(String id) {
        return mapRecentContact.get(id);
    }

    public void setMapRecentContact(Map<String, MessageGroupInfoBean.DataBean> map) {
        // Replaces the map itself, so a map a caller got earlier from getMapRecentContact() no
        // longer receives later additions.
        mapRecentContact = map;
    }

    public void addMapRecentContact(String id, MessageGroupInfoBean.DataBean bean) {
        mapRecentContact.put(id, bean);
    }

    public void clearMapRecentContact() {
        // Clears whichever map is current, including one handed in through setMapRecentContact.
        mapRecentContact.clear();
    }

    public String getLastMac() {
        // Needs MyApplication.onCreate to have run, since the context comes from getInstance.
        return SharedPreferenceUtils.getLastMac(MyApplication.getInstance());
    }

    public String getLastPenName() {
        return SharedPreferenceUtils.getLastPenName(MyApplication.getInstance());
    }

    public void setLastPenName(String name) {
        SharedPreferenceUtils.setLastPenName(MyApplication.getInstance(), name);
    }
}
