/*
 * Binds each SessionDetailBean to a session row showing section number, title, subject, class,
 * date with weekday and remark, with icons chosen by status and by checked state.
 */
package cn.selritor.note.activity.lesson;

import android.text.TextUtils;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.offline.SessionDetailBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonPersonalPrepareSessionAdapter extends BaseQuickAdapter<SessionDetailBean, BaseViewHolder> {

    public LessonPersonalPrepareSessionAdapter(List<SessionDetailBean> data) {
        // Every row is inflated from the same item layout.
        super(R.layout.item_lesson_personal_prepare_session, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, SessionDetailBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        // With no payloads the method returns right after the base call.
        if (payloads.isEmpty()) {
            return;
        }
        for (Integer payload : (List<Integer>) (List) payloads) {
            switch (payload) {
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SessionDetailBean item) {
        // Each text view's checked state follows item.isChecked, so their styling switches
        // together; the section label is stacked, so section 3 renders as "第", "3" and "节" on
        // three lines.
        helper.setText(R.id.session, "第\n" + item.getSection() + "\n节")
                .setChecked(R.id.session, item.isChecked())
                .setText(R.id.name, item.getTitle())
                .setChecked(R.id.name, item.isChecked())
                .setText(R.id.subject, item.getSubject())
                .setChecked(R.id.subject, item.isChecked())
                .setText(R.id.clazz, item.getClassName())
                .setChecked(R.id.clazz, item.isChecked())
                .setText(R.id.timestamp, item.getDateWeek())
                .setChecked(R.id.timestamp, item.isChecked())
                .setText(R.id.remark, "备注：" + item.getRemark())
                .setChecked(R.id.remark, item.isChecked())
                .setGone(R.id.remark, !TextUtils.isEmpty(item.getRemark()));
        ((TextView) helper.getView(R.id.name)).setCompoundDrawablesRelativeWithIntrinsicBounds(item.getStatus() == 3 ? R.mipmap.icon_session_done : item.getStatus() == 2 ? R.mipmap.icon_session_ing : R.mipmap.icon_session_wait, 0, 0, 0);
        ((TextView) helper.getView(R.id.subject)).setCompoundDrawablesRelativeWithIntrinsicBounds(item.isChecked() ? R.mipmap.icon_session_subject : R.mipmap.icon_session_subject2, 0, 0, 0);
        ((TextView) helper.getView(R.id.clazz)).setCompoundDrawablesRelativeWithIntrinsicBounds(item.isChecked() ? R.mipmap.icon_session_location : R.mipmap.icon_session_location2, 0, 0, 0);
        ((TextView) helper.getView(R.id.timestamp)).setCompoundDrawablesRelativeWithIntrinsicBounds(item.isChecked() ? R.mipmap.icon_session_date : R.mipmap.icon_session_date2, 0, 0, 0);
    }
}
