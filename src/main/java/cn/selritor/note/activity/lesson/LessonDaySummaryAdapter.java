/*
 * Binds one list row per group of lesson sections, filling up to three fixed slots (ll1 to ll3)
 * from the group's first three SessionDetailBean entries. A slot shows only when its entry has a
 * non-empty id, and any failure while reading an entry hides that slot instead of breaking the
 * row.
 */
package cn.selritor.note.activity.lesson;

import android.text.TextUtils;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.offline.SessionDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonDaySummaryAdapter extends BaseQuickAdapter<List<SessionDetailBean>, BaseViewHolder> {

    public LessonDaySummaryAdapter(List<List<SessionDetailBean>> data) {
        super(R.layout.item_lesson_day_summary, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, List<SessionDetailBean> item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // Without payloads the base class does the full bind, so nothing more is done here.
        if (payloads.isEmpty()) {
            return;
        }
        for (int type : (List<Integer>) (List) payloads) {
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, List<SessionDetailBean> item) {
        try {
            // A group shorter than three entries makes item.get throw IndexOutOfBoundsException,
            // which lands in the catch and hides the slot; for a two-entry group, slot ll3 ends up
            // hidden.
            helper.setVisible(R.id.ll1, !TextUtils.isEmpty(item.get(0).getId()));
            // The name line is class name and title joined by "@", e.g. "3A@Math"; entries beyond
            // index 2 are never shown.
            helper.setText(R.id.section1, String.valueOf(item.get(0).getSection()))
                    .setText(R.id.name1, item.get(0).getClassName() + "@" + item.get(0).getTitle());
        } catch (Exception e) {
            helper.setVisible(R.id.ll1, false);
        }
        try {
            helper.setVisible(R.id.ll2, !TextUtils.isEmpty(item.get(1).getId()));
            helper.setText(R.id.section2, String.valueOf(item.get(1).getSection()))
                    .setText(R.id.name2, item.get(1).getClassName() + "@" + item.get(1).getTitle());
        } catch (Exception e) {
            helper.setVisible(R.id.ll2, false);
        }
        try {
            helper.setVisible(R.id.ll3, !TextUtils.isEmpty(item.get(2).getId()));
            helper.setText(R.id.section3, String.valueOf(item.get(2).getSection()))
                    .setText(R.id.name3, item.get(2).getClassName() + "@" + item.get(2).getTitle());
        } catch (Exception e) {
            helper.setVisible(R.id.ll3, false);
        }
    }
}
