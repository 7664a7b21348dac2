/*
 * Binds LessonWeekDay items to day cells in a seven-column row. A full bind sets texts, the today
 * marker and column alignment. A payload of 0 restyles only the selection, so a change of checked
 * day does not rebind the whole cell.
 */
package cn.selritor.note.activity.lesson;

import android.content.res.ColorStateList;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selritor.note.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class LessonWeekDayAdapter extends BaseQuickAdapter<LessonWeekDay, BaseViewHolder> {


    public LessonWeekDayAdapter(List<LessonWeekDay> data) {
        super(R.layout.item_lesson_session_week_day, data);
    }

    @Override
    protected void convertPayloads(@NotNull BaseViewHolder helper, LessonWeekDay item, @NotNull List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);

        if (payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            int type = (int) payload;
            if (type == 0) {
                TextView view = helper.getView(R.id.day);
                view.setSelected(item.isChecked());
                // Text color rule: checked is white; otherwise a weekend day gets the weekend
                // color and any other day the dark color. convert applies the same rule, and both
                // must stay in step.
                view.setTextColor(mContext.getResources().getColor(item.isChecked() ? R.color.white : (item.isWeekend() ? R.color.color_63a7ff : R.color.color_222222)));

                ImageView todayView = helper.getView(R.id.today);
                todayView.setSelected(item.isChecked());
                // The tint uses one state set that matches any state, so the icon takes a single
                // color: white when checked, grey otherwise.
                todayView.setImageTintList(new ColorStateList(new int[][]{new int[]{}}, new int[]{mContext.getResources().getColor(item.isChecked() ? R.color.white : R.color.color_656565)}));
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonWeekDay item) {
        {

            TextView view = helper.getView(R.id.week);
            view.setSelected(item.isWeekend());
        }
        {
            TextView view = helper.getView(R.id.day);
            view.setSelected(item.isChecked());
            view.setTextColor(mContext.getResources().getColor(item.isChecked() ? R.color.white : (item.isWeekend() ? R.color.color_63a7ff : R.color.color_222222)));
        }
        {
            ImageView todayView = helper.getView(R.id.today);
            todayView.setSelected(item.isChecked());
            todayView.setImageTintList(new ColorStateList(new int[][]{new int[]{}}, new int[]{mContext.getResources().getColor(!item.isChecked() ? R.color.color_656565 : R.color.white)}));

        }

        // The today marker's visibility follows isToday.
        helper.setText(R.id.week, item.getWeek()).setText(R.id.day, item.getDay())
                .setGone(R.id.today, item.isToday());
        {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) helper.getView(R.id.ll).getLayoutParams();
            // Column by position % 7: 0 aligns START, 6 aligns END, any other CENTER. For example,
            // position 13 gives 6, so END. This assumes rows begin at positions that are multiples
            // of seven.
            params.gravity = (helper.getLayoutPosition() % 7 == 0 ? Gravity.START : (helper.getLayoutPosition() % 7 == 6 ? Gravity.END : Gravity.CENTER));
            helper.getView(R.id.ll).setLayoutParams(params);
        }

    }

}
