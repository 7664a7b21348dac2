/*
 * Binds SessionDetailBean items to a lesson row that shows the title, user name, timestamp, grade
 * and subject, school, avatar and a fixed online-lesson type badge. The second constructor uses
 * the alternate layout item_lesson_session2.
 */
package cn.selritor.note.activity.lesson.online;

import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.offline.SessionDetailBean;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonOnlineAdapter extends BaseQuickAdapter<SessionDetailBean, BaseViewHolder> {

    public LessonOnlineAdapter(List<SessionDetailBean> data) {
        super(R.layout.item_lesson_session, data);
    }

    /**
     * The boolean is not read; calling this constructor with any value selects the alternate
     * layout.
     */
    public LessonOnlineAdapter(List<SessionDetailBean> data,boolean itemType) {
        super(R.layout.item_lesson_session2, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, SessionDetailBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        // Payloads are read as Integer codes through an unchecked cast.
        for (Integer payload : ((List<Integer>) (List) payloads)) {
            switch (payload) {

            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SessionDetailBean item) {
        // The type badge looks the same for every item: the green background and text color with
        // the lesson_pre_online string.
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.name, item.getUserName())
                .setText(R.id.timestamp, item.getTimestamp())
                .setBackgroundRes(R.id.type, R.drawable.shape_solid_e8faf4_corner_5)
                .setTextColor(R.id.type, mContext.getResources().getColor(R.color.color_30DBA5))
                .setText(R.id.type, mContext.getString(R.string.lesson_pre_online))
                .setText(R.id.gradeSubject, item.getGradeSubject())
                .setText(R.id.school, item.getSchoolName())
                .setText(R.id.timestamp, item.getTimestamp());
        // Loads the user's avatar into the avatar view through the app's ImageLoader.
        ImageLoader.loadImage(mContext, item.getUserAvatar(), (ImageView) helper.getView(R.id.avatar));
    }
}
