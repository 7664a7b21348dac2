/*
 * Binds each SessionDetailBean course to an item_lesson_session row and styles it by type. Type 1
 * gets the blue badge with lesson_pre_offline and its class section after the time. Any other type
 * gets the green badge with lesson_pre_online.
 */
package cn.selritor.note.activity.lesson.open;

import android.graphics.Color;
import android.widget.ImageView;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.offline.SessionDetailBean;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonOpenDetailAdapter extends BaseQuickAdapter<SessionDetailBean, BaseViewHolder> {
    public LessonOpenDetailAdapter(List<SessionDetailBean> data) {
        super(R.layout.item_lesson_session, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, SessionDetailBean item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            int position = (int) payload;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SessionDetailBean item) {
        // Only type 1 takes the offline style; every other value, including 0, takes the online
        // style.
        int mType = item.getType();

        // setText on the timestamp runs twice and the later call wins. For example, type 1 shows
        // the timestamp, two spaces and getClazzSection(), while other types show the bare
        // timestamp.
        helper.setBackgroundColor(R.id.root, Color.WHITE)
                .setText(R.id.title, item.getTitle())
                .setText(R.id.name, item.getUserName())
                .setText(R.id.timestamp, item.getTimestamp())
                .setBackgroundRes(R.id.type, mType == 1 ? R.drawable.shape_solid_f0f6ff_corner_5 : R.drawable.shape_solid_e8faf4_corner_5)
                .setTextColor(R.id.type, mContext.getResources().getColor(mType == 1 ? R.color.color_3388ff : R.color.color_30DBA5))
                .setText(R.id.type, mContext.getString(mType == 1 ? R.string.lesson_pre_offline : R.string.lesson_pre_online))
                .setText(R.id.gradeSubject, item.getGradeSubject())
                .setText(R.id.school, item.getSchoolName())
                .setText(R.id.timestamp, item.getTimestamp() + (mType == 1 ? ("  " + item.getClazzSection()) : ""));

        // ImageLoader fills the avatar view from the course owner's avatar URL.
        ImageLoader.loadImage(mContext, item.getUserAvatar(), (ImageView) helper.getView(R.id.avatar));
    }
}
