/*
 * Binds each LessonOpen to an item_lesson_open row. The text fields come straight from the model's
 * formatting getters, and a row of up to six round avatars is rebuilt from the users list on every
 * bind.
 */
package cn.selritor.note.activity.lesson.open;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;

import cn.selritor.note.R;
import cn.selritor.note.util.ImageLoader;
import cn.selritor.note.widget.CircleImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonOpenAdapter extends BaseQuickAdapter<LessonOpen, BaseViewHolder> {
    public LessonOpenAdapter(List<LessonOpen> data) {
        super(R.layout.item_lesson_open, data);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonOpen item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) {
            return;
        }
        for (Object payload : payloads) {
            int position = (int) payload;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonOpen item) {
        // BaseQuickAdapter's setGone shows the view when the flag is true, so the content appears
        // only when non-empty and the judges badge only when isJudges holds.
        helper.setText(R.id.title, item.getTitle())
                .setGone(R.id.content, !TextUtils.isEmpty(item.getContent()))
                .setText(R.id.content, item.getContent())
                .setText(R.id.timestamp, item.getTimestamp())
                .setGone(R.id.judges, item.isJudges())
                .setText(R.id.type, item.getType())
                .setText(R.id.range, item.getRange())
                .setText(R.id.count, item.getCount());

        LinearLayout layout = helper.getView(R.id.users);
        // A recycled row still holds the previous item's avatars, so they are removed before new
        // ones are added.
        layout.removeAllViews();

        // Avatars are capped at six, e.g. 9 users show 6 and 2 users show 2.
        int count = Math.min(item.getUsers().size(), 6);

        for (int index = 0; index < count; index++) {
            CircleImageView imageView = new CircleImageView(mContext);
            imageView.setBorderColor(Color.WHITE);
            // Each avatar gets a white border sized by sw_2dp and a square size of sw_27dp.
            imageView.setBorderWidth(mContext.getResources().getDimensionPixelSize(R.dimen.sw_2dp));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    mContext.getResources().getDimensionPixelSize(R.dimen.sw_27dp),
                    mContext.getResources().getDimensionPixelSize(R.dimen.sw_27dp));
            // The first avatar has no left margin; each later one takes sw_m_8dp as its left
            // margin.
            params.setMargins(index == 0 ? 0 : mContext.getResources().getDimensionPixelSize(R.dimen.sw_m_8dp), 0, 0, 0);
            ImageLoader.loadImage(mContext, item.getUsers().get(index).getAvatar(), imageView);
            layout.addView(imageView, params);
        }
    }
}
