/*
 * Binds online study courses into item_study_more_online_data rows with a title, a cover, teacher,
 * hours and watch-progress labels, and study and homework buttons. Both buttons report taps
 * through the adapter's child-click listener. The homework button's selected state is derived from
 * the course's homework status and its watch progress.
 */
package cn.selritor.note.activity.study.adapter;

import cn.selritor.note.R;
import cn.selritor.note.activity.study.entity.StudyEntity;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudyMoreOnlineDataAdapter extends BaseQuickAdapter<StudyEntity, BaseViewHolder> {

    public StudyMoreOnlineDataAdapter(List<StudyEntity> data) {
        super(R.layout.item_study_more_online_data, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, StudyEntity item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Integer payload : (List<Integer>) (List) payloads) {
            switch (payload) {
                case 0:
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyEntity item) {
        // Study and homework taps share the same child-click listener, so the host tells them
        // apart by view id.
        helper.addOnClickListener(R.id.study, R.id.homework);
        // The homework button is visible only when isSetHomework is 1. Progress reads
        // watched/total in minutes; for example, watchedDuration 30 and duration 45 give
        // "30min/45min" after the label.
        helper.setText(R.id.title, item.title)
                .setVisible(R.id.homework, item.isSetHomework == 1)
                .setText(R.id.teacher, "授课教师：" + item.teacher)
                .setText(R.id.hour, "学时：" + item.hour)
                .setText(R.id.progress, "学时进度：" + item.watchedDuration + "min/" + item.duration + "min");

        // The cover falls back to the icon_study_online placeholder while loading or when avatar
        // gives no image.
        ImageLoader.loadImage(
                mContext,
                item.avatar,
                R.mipmap.icon_study_online,
                helper.getView(R.id.cover));

        // The button is selected once homework has any nonzero status or once watching reaches the
        // duration. With status 0, watching 45 out of 45 selects it, but 44 out of 45 does not.
        helper.getView(R.id.homework).setSelected(item.homeworkStatus != 0 || item.watchedDuration >= item.duration);
    }
}
