/*
 * Turns a RecyclerView into a horizontal step indicator over LessonProcess items. setData installs
 * a new horizontal layout manager and adapter each time it is called. A click marks one step as
 * current, refreshes all rows with payload 0 and reports the position. The adapter sizes rows so
 * they span the screen width minus the given padding on both sides, and lines up the first and
 * last indicators with their labels once the views have been laid out.
 */
package cn.selritor.note.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.selritor.note.R;
import cn.selritor.note.activity.lesson.group.LessonProcess;
import cn.selritor.note.common.OnValueCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HorizontalStepView extends RecyclerView {

    public HorizontalStepView(Context context) {
        super(context);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * padding is the margin subtracted from each side of the screen width when rows are sized.
     * Without a callback, clicks do nothing at all.
     */
    public void setData(List<LessonProcess> data, OnValueCallback callback, int padding) {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

        Adapter adapter = new Adapter(data, padding);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (callback != null) {
                // Steps with status 2 cannot be selected. Clicking one changes nothing and does
                // not call back.
                if (adapter.getData().get(position).getStatus() != 2) {
                    // Exactly one step ends up current, the one clicked.
                    adapter.getData().stream().forEach(lessonProcess -> lessonProcess.setIng(false));
                    adapter.getData().get(position).setIng(true);
                    // Payload 0 sends each row through convertPayloads, which refreshes only the
                    // icon, name and colour and leaves widths and margins alone.
                    adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 0);
                    callback.onChange(position);
                }
            }
        });
        setAdapter(adapter);
    }

    public static class Adapter extends BaseQuickAdapter<LessonProcess, BaseViewHolder> {
        private int padding;

        public Adapter(List<LessonProcess> data, int padding) {
            super(R.layout.item_lesson_group_process, data);
            this.padding = padding;
        }

        /**
         * Handles partial refreshes. With no payloads it returns after super, leaving full binds
         * to convert.
         */
        @Override
        protected void convertPayloads(BaseViewHolder helper, LessonProcess item, List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            if (payloads.isEmpty()) {
                return;
            }
            for (int pl : (List<Integer>) (List) payloads) {
                if (pl == 0) {
                    // In effect: the current step shows attention; otherwise status 0 shows
                    // completed, status 2 shows default, and any other status shows completed. The
                    // status==1 branch cannot be reached here, because the current step was
                    // already handled.
                    helper.setImageResource(R.id.indicator, item.isIng() ? R.mipmap.icon_progress_attention : item.getStatus() == 0 ? R.mipmap.icon_progress_completed : item.getStatus() == 2 ? R.mipmap.icon_progress_default : (item.getStatus() == 1 && item.isIng()) ? R.mipmap.icon_progress_attention : R.mipmap.icon_progress_completed)
                            .setText(R.id.status, item.getName())
                            .setTextColor(R.id.status, mContext.getResources().getColor(item.isIng() ? R.color.color_592aff : R.color.color_0F0828));
                }
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, LessonProcess item) {
            // Usable width, the screen width minus the padding on both sides. Integer division
            // below drops remainders.
            int padding = mContext.getResources().getDisplayMetrics().widthPixels - ((this.padding * 2));

            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) helper.getConvertView().getLayoutParams();
            // First and last items get half a slot, so the total equals the usable width. For
            // example, 1000 px and 5 items give 250 per slot and 125 at each end. A single item
            // takes the whole usable width.
            layoutParams.width = getItemCount() == 1 ? padding : helper.getLayoutPosition() == 0 || helper.getLayoutPosition() == getItemCount() - 1 ? padding / (getItemCount() - 1) / 2 : padding / (getItemCount() - 1);
            helper.getConvertView().setLayoutParams(layoutParams);

            // The left and right views are toggled by whether the row is first and whether it is
            // last.
            helper.setGone(R.id.left, helper.getLayoutPosition() != 0)
                    .setGone(R.id.right, helper.getLayoutPosition() != getItemCount() - 1)
                    .setImageResource(R.id.indicator, item.isIng() ? R.mipmap.icon_progress_attention : item.getStatus() == 0 ? R.mipmap.icon_progress_completed : item.getStatus() == 2 ? R.mipmap.icon_progress_default : (item.getStatus() == 1 && item.isIng()) ? R.mipmap.icon_progress_attention : R.mipmap.icon_progress_completed)
                    .setText(R.id.status, item.getName())
                    .setTextColor(R.id.status, mContext.getResources().getColor(item.isIng() ? R.color.color_592aff : R.color.color_0F0828));

            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) helper.getView(R.id.status).getLayoutParams();
            // The first label hugs the start, the last hugs the end, and the rest are centred.
            layoutParams1.gravity = helper.getLayoutPosition() == 0 ? Gravity.START : helper.getLayoutPosition() == getItemCount() - 1 ? Gravity.END : Gravity.CENTER;
            helper.getView(R.id.status).setLayoutParams(layoutParams1);

            // 首尾两项让指示器与文字居中对齐
            helper.getView(R.id.status).post(() -> {
                // Widths are known only after layout, hence the post. Example: a label 120 px wide
                // and an indicator 24 px wide give an offset of 48. The position is read again
                // when the runnable runs, and middle rows get no margin change.
                int offset = (helper.getView(R.id.status).getWidth() - helper.getView(R.id.indicator).getWidth()) / 2;
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) helper.getView(R.id.indicator).getLayoutParams();

                if (helper.getLayoutPosition() == 0) {
                    layoutParams2.leftMargin = offset;
                } else if (helper.getLayoutPosition() == getItemCount() - 1) {
                    layoutParams2.rightMargin = offset;
                }
                helper.getView(R.id.indicator).setLayoutParams(layoutParams2);
            });
        }
    }
}
