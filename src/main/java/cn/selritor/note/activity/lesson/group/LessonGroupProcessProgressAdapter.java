/*
 * Binds the steps of a lesson-group flow to rows with one text view each, aligning the text by the
 * row's position in a repeating pattern of three.
 */
package cn.selritor.note.activity.lesson.group;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.selritor.note.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonGroupProcessProgressAdapter extends BaseQuickAdapter<LessonGroup.LessonGroupFlow, BaseViewHolder> {

    public LessonGroupProcessProgressAdapter(List<LessonGroup.LessonGroupFlow> allTaskList) {
        super(R.layout.item_text_white_gravity, allTaskList);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonGroup.LessonGroupFlow item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        // Every payload falls through to default, so a partial update changes nothing beyond what
        // the base class does.
        for (Integer payload : (List<Integer>) (List) payloads) {
            switch (payload) {
                default:
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonGroup.LessonGroupFlow item) {
        helper.setText(R.id.name, item.getText());

        TextView textView = helper.getView(R.id.name);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
        // Position mod 3 chooses the alignment: 0 is start, 1 is center and 2 is end, so rows 0,
        // 1, 2, 3 align start, center, end, start.
        layoutParams.gravity = helper.getLayoutPosition() % 3 == 0 ? Gravity.START : helper.getLayoutPosition() % 3 == 2 ? Gravity.END : Gravity.CENTER;
        textView.setLayoutParams(layoutParams);
    }
}
