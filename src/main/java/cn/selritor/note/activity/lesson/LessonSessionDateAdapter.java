/*
 * Binds one row per lesson section of a day: section number, title, subject and class, with
 * checked state and icons. The add marker needs the timetable to be the user's own, an empty slot,
 * and a parent date not before the date set by setCurrentDate, so callers set that date and each
 * item's parent date before binding.
 */
package cn.selritor.note.activity.lesson;

import android.text.TextUtils;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.offline.SessionDetailBean;
import cn.selritor.note.util.TimeUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonSessionDateAdapter extends BaseQuickAdapter<SessionDetailBean, BaseViewHolder> {
    private final boolean isMine;
    private String date;

    public LessonSessionDateAdapter(List<SessionDetailBean> data, boolean isMine) {
        super(R.layout.item_lesson_session_date, data);
        this.isMine = isMine;
    }

    public void setCurrentDate(String date) {
        this.date = date;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, SessionDetailBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;
        for (int i : (List<Integer>) (List) payloads) {
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SessionDetailBean item) {
        helper.setText(R.id.session, "第" + item.getSection() + "节")
                .setText(R.id.name, item.getTitle())
                .setChecked(R.id.name, item.isChecked())
                .setText(R.id.subject, item.getSubject())
                .setChecked(R.id.subject, item.isChecked())
                .setText(R.id.clazz, item.getClassName())
                .setChecked(R.id.clazz, item.isChecked())
                .setVisible(R.id.none, !TextUtils.isEmpty(item.getId()))
                .setVisible(R.id.add, (isMine && TextUtils.isEmpty(item.getId()) && TimeUtil.getLongTime(item.getParentDate()) >= TimeUtil.getLongTime(date)));
        ((TextView) helper.getView(R.id.name)).setCompoundDrawablesRelativeWithIntrinsicBounds(item.getStatus() == 3 ? R.mipmap.icon_session_done : item.getStatus() == 2 ? R.mipmap.icon_session_ing : R.mipmap.icon_session_wait, 0, 0, 0);
        ((TextView) helper.getView(R.id.subject)).setCompoundDrawablesRelativeWithIntrinsicBounds(item.isChecked() ? R.mipmap.icon_session_subject : R.mipmap.icon_session_subject2, 0, 0, 0);
        ((TextView) helper.getView(R.id.clazz)).setCompoundDrawablesRelativeWithIntrinsicBounds(item.isChecked() ? R.mipmap.icon_session_location : R.mipmap.icon_session_location2, 0, 0, 0);
    }
}
