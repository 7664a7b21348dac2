/*
 * Binds online study tasks into item_study_online rows with a title, an optional description, a
 * task summary, a date, a cover and a colored status badge. The badge's text, text color and
 * rounded background all come from the adapter-wide status, not from the item, so every row in one
 * adapter shows the same badge.
 */
package cn.selritor.note.activity.study.adapter;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.activity.study.entity.StudyEntity;
import cn.selritor.note.util.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StudyOnlineAdapter extends BaseQuickAdapter<StudyEntity, BaseViewHolder> {
    /**
     * Status shared by all rows. A value of 2 gives the grey "not started" badge, 1 gives the
     * green "in progress" badge, and any other value gives the red "ended" badge.
     */
    private final int status;

    public StudyOnlineAdapter(int status, List<StudyEntity> data) {
        super(R.layout.item_study_online, data);
        this.status = status;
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
        // The task text always includes the hours, and it adds the homework count only when
        // homework is nonzero. For example, hour 3 and homework 2 give "任务：3学时  2次课程作业", while
        // homework 0 ends the text after "学时" and its two spaces.
        helper.setText(R.id.title, item.title)
                .setGone(R.id.content, !TextUtils.isEmpty(item.describe))
                .setText(R.id.content, item.describe)
                .setText(R.id.task, "任务：" + item.hour + "学时  " + (item.homework == 0 ? "" : item.homework + "次课程作业"))
                .setText(R.id.date, "日期：" + item.date);

        ImageLoader.loadImage(
                mContext,
                item.avatar,
                R.mipmap.icon_study_online_cover,
                helper.getView(R.id.cover));

        TextView status = helper.getView(R.id.status);
        // A fresh drawable is built on every bind, with its corner radius read from the sw_5dp
        // dimension in pixels.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.sw_5dp));
        // The background and text colors follow the same three-way choice as the label, so the
        // three always match.
        drawable.setColor(mContext.getResources().getColor(
                this.status == 2 ? R.color.color_F0F0F0 : this.status == 1 ? R.color.color_DEFCE2 : R.color.color_FCDEDE));
        status.setTextColor(mContext.getResources().getColor(
                this.status == 2 ? R.color.color_A1A1A1 : this.status == 1 ? R.color.color_1EC91E : R.color.color_C9381E));
        status.setText(this.status == 2 ? "未开始" : this.status == 1 ? "进行中" : "已结束");
        // The background is set last, after the drawable's radius and color have been set.
        status.setBackground(drawable);
    }
}
