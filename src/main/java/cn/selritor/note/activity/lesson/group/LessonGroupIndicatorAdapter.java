/*
 * Renders lesson process steps as a vertical timeline. Each row's rounded name background colour
 * and indicator icon are chosen from the item state: 3, 2, 1, or any other value. The row also
 * shows the step's date and name. Connector lines are hidden at the ends of the list, so the first
 * and last steps look like its start and end.
 */
package cn.selritor.note.activity.lesson.group;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import cn.selritor.note.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonGroupIndicatorAdapter extends BaseQuickAdapter<LessonProcess, BaseViewHolder> {

    public LessonGroupIndicatorAdapter(List<LessonProcess> data) {
        super(R.layout.item_lesson_group_indicator, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonProcess item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty())
            return;
        for (Object payload : payloads) {
            int id = (int) payload;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonProcess item) {
        // Registers the name view so that taps on it reach the adapter's child-click listener
        // rather than the item-click listener.
        helper.addOnClickListener(R.id.name);

        TextView textView = helper.getView(R.id.name);

        GradientDrawable drawable = new GradientDrawable();
        // A new drawable is built on each bind so that rows never share a background. Its corner
        // radius comes from the sw_30dp dimension, and its colour follows the same state mapping
        // as the indicator icon below.
        drawable.setCornerRadius(mContext.getResources().getDimensionPixelSize(R.dimen.sw_30dp));
        drawable.setColor(mContext.getResources().getColor(item.getState() == 3 ? R.color.color_C9381E : item.getState() == 2 ? R.color.color_3388ff : item.getState() == 1 ? R.color.color_4CE088 : R.color.color_b7b9d0));

        textView.setBackground(drawable);

        // setGone shows the view when the flag is true. The top line therefore appears on every
        // row except the first, and the bottom line on every row except the last. In a one-item
        // list, both lines are hidden.
        helper.setGone(R.id.line_top, helper.getLayoutPosition() != 0)
                .setGone(R.id.line_bottom, helper.getLayoutPosition() != getItemCount() - 1)
                .setText(R.id.timestamp, item.getDate())
                .setText(R.id.name, item.getName())
                .setImageResource(R.id.indicator, item.getState() == 3 ? R.mipmap.timeline_indicator8 : item.getState() == 2 ? R.mipmap.timeline_indicator7 : item.getState() == 1 ? R.mipmap.timeline_indicator2 : R.mipmap.timeline_indicator3);
    }


}
