/*
 * Contact picker with alphabetical section letters and a per-friend selection map. A row shows a
 * letter heading only at the first contact of its letter group, plus the name and either the
 * friend's icon or the name's last two characters on a default portrait. onClick toggles a friend
 * in mapSelect unless that friend is preselected. setSelectedFriendsIds, and setNewData when
 * preselected ids exist, reset the map to those ids.
 */
package cn.selritor.note.adapter;

import android.util.ArrayMap;
import android.widget.ImageView;
import android.widget.SectionIndexer;

import cn.selritor.note.R;
import cn.selritor.note.bean.ContactBean;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;
import java.util.Map;

/**
 * <p>文件描述：选择联系人适配器<p>
 */
public class SelectContactAdapter extends BaseQuickAdapter<ContactBean.DataBean, BaseViewHolder> implements SectionIndexer {
    /**
     * Selection keyed by friend id: true means selected, while a missing key, false or null all
     * read as not selected.
     */
    private final Map<String, Boolean> mapSelect = new ArrayMap<>();
    /**
     * List scanned by the section methods; the constructor and setNewData keep it equal to the
     * base data.
     */
    private List<ContactBean.DataBean> mList;
    private List<String> selectedFriendIds;

    public SelectContactAdapter(List<ContactBean.DataBean> data) {
        super(R.layout.item_select_contact, data);
        mList = data;
        processHasAddedFriends();
    }

    public void onClick(String friendId) {
        // Preselected friends are locked: clicking one returns without changing anything.
        if (selectedFriendIds != null && selectedFriendIds.size() > 0) {
            for (String selectedId : selectedFriendIds) {
                if (friendId.equals(selectedId)) {
                    return;
                }
            }
        }
        // The first click on an unknown or null-valued id stores true; later clicks flip it, for
        // example true to false.
        if (mapSelect.containsKey(friendId)) {
            if (mapSelect.get(friendId) != null) {
                mapSelect.put(friendId, !mapSelect.get(friendId));
            } else {
                mapSelect.put(friendId, true);
            }
        } else {
            mapSelect.put(friendId, true);
        }
        notifyDataSetChanged();
    }

    public Map<String, Boolean> getMapSelect() {
        return mapSelect;
    }

    @Override
    public void setNewData(List<ContactBean.DataBean> data) {
        mList = data;
        processHasAddedFriends();
        super.setNewData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactBean.DataBean item) {
        try {            // 根据position获取分类的首字母的Char ascii值
            int position = helper.getLayoutPosition();
            int section = getSectionForPosition(position);            // 如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
            String name = item.getName();
            // Only the first index whose sort letter matches the section shows the heading. For
            // example, with sort letters A, A, B, headings appear at rows 0 and 2.
            if (position == getPositionForSection(section)) {
                helper.setVisible(R.id.tv_item_select_contact_letter, true);
                helper.setText(R.id.tv_item_select_contact_letter, item.getSortLetters());
            } else {
                helper.setGone(R.id.tv_item_select_contact_letter, false);
            }
            helper.setText(R.id.tv_item_select_contact_name, item.getName());
            helper.addOnClickListener(R.id.cl_item_select_contact);
            if (item.getFriendIcon() != null && item.getFriendIcon()
                    .length() > 0) {
                ImageLoader.loadImage(mContext, item.getFriendIcon(), (ImageView) helper.getView(R.id.iv_item_select_contact_portrait));
                helper.setText(R.id.tv_item_select_contact_name_on_portrait, "");
            } else {
                // Without an icon, the portrait shows the last two characters of the name, so a
                // four-character name shows its final two; names of two characters or fewer show
                // whole.
                helper.setText(R.id.tv_item_select_contact_name_on_portrait, name.length() > 2 ? name.substring(name.length() - 2) : name);
                ImageLoader.loadImage(mContext, R.drawable.bg_default_portrait, (ImageView) helper.getView(R.id.iv_item_select_contact_portrait));
            }

            ((ImageView) helper.getView(R.id.iv_item_select_contact_select)).setSelected(!mapSelect.containsKey(item.getFriendId()) || mapSelect.get(item.getFriendId()) == null || !mapSelect.get(item.getFriendId()) ? false : true);
        } catch (Exception e) {
            // Binding errors are printed, not thrown, leaving the row with whatever was set before
            // the failure.
            e.printStackTrace();
        }
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is the character code of the first sort letter, for example 'A' gives 65.
        return mList.get(position)
                .getSortLetters()
                .charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan returning the first index whose uppercased first sort letter equals the
        // section code, or -1 when none does.
        for (int i = 0; i < mList.size(); i++) {
            String sortStr = mList.get(i)
                    .getSortLetters();
            char firstChar = sortStr.toUpperCase()
                    .charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    public void setSelectedFriendsIds(List<String> selectedFriendIds) {
        this.selectedFriendIds = selectedFriendIds;
        processHasAddedFriends();
        notifyDataSetChanged();
    }

    private void processHasAddedFriends() {
        // With no preselected ids the method returns early and keeps existing selections.
        if (selectedFriendIds == null || selectedFriendIds.size() == 0) {
            return;
        }
        if (mapSelect != null) {
            // Clearing first drops selections made by earlier clicks, so the map then holds
            // exactly the preselected ids as true.
            mapSelect.clear();
        }        // 好友Id放入集合中
        for (String friendId : selectedFriendIds) {
            mapSelect.put(friendId, true);
        }
    }

}
