/*
 * Binds a list of rating rows in three layouts (two header kinds and a body). Each body row shows
 * a SeekBar whose maximum is the item's full score. When the user releases the bar, the new score
 * is written into the item and reported through OnValueCallback by item id. When forbiddenOperate
 * is set, touches on the bar are swallowed, so scores can only be viewed.
 */
package cn.selritor.note.activity.lesson;

import android.widget.SeekBar;

import cn.selritor.note.R;
import cn.selritor.note.common.OnValueCallback;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LessonRateAdapter extends BaseMultiItemQuickAdapter<LessonRateMultiItem, BaseViewHolder> {
    /**
     * Optional listener; scores still update in the items when it is null.
     */
    private OnValueCallback onValueCallback;
    private final boolean forbiddenOperate;

    public LessonRateAdapter(List<LessonRateMultiItem> data, boolean forbiddenOperate) {
        super(data);
        this.forbiddenOperate = forbiddenOperate;
        // Each item chooses one of these layouts through its type; all three are registered.
        addItemType(LessonRateMultiItem.TYPE_HEAD, R.layout.item_lesson_rate_head);
        addItemType(LessonRateMultiItem.TYPE_HEAD2, R.layout.item_lesson_rate_head2);
        addItemType(LessonRateMultiItem.TYPE_BODY, R.layout.item_lesson_rate_body);
    }

    public LessonRateAdapter setOnValueCallback(OnValueCallback onValueCallback) {
        this.onValueCallback = onValueCallback;
        return this;
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, LessonRateMultiItem item, List<Object> payloads) {
        super.convertPayloads(helper, item, payloads);
        if (payloads.isEmpty()) return;
        for (Integer payload : (List<Integer>) (List) payloads) {
            switch (payload) {
                case 1:
                    break;
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, LessonRateMultiItem entity) {
        // Every row type gets the plain name; body rows overwrite it with the full score added,
        // for example "Name(10分)".
        helper.setText(R.id.title, entity.getContent().getName());
        if (helper.getItemViewType() == LessonRateMultiItem.TYPE_BODY) {
            helper.setText(R.id.score, "得分：" + entity.getContent().getMScore())
                    .setText(R.id.title, entity.getContent().getName() + "(" + entity.getContent().getScore() + "分" + ")");
            SeekBar view = helper.getView(R.id.seekBar);
            // Returning true consumes the touch, so a forbidden bar cannot be dragged; returning
            // false lets the SeekBar handle it normally.
            view.setOnTouchListener((v, event) -> forbiddenOperate);
            // The maximum is set before the progress because SeekBar clamps progress to the
            // current maximum, which may be stale on a recycled view.
            view.setMax(entity.getContent().getScore());
            view.setProgress(entity.getContent().getMScore());
            view.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar mSeekBar, int progress, boolean fromUser) {
                    // Only the label follows the drag; the item's score changes only when the
                    // touch is released.
                    helper.setText(R.id.score, "得分：" + progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // The released position becomes the item's score, and the callback receives
                    // the item id and that score.
                    entity.getContent().setMScore(seekBar.getProgress());
                    helper.setText(R.id.score, "得分：" + entity.getContent().getMScore());
                    if (onValueCallback != null) onValueCallback.onChange(entity.getContent().getId(), seekBar.getProgress());
                }
            });
        }
    }
}
