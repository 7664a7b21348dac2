/*
 * Binds table rows whose cells come from TableGroupContentEntity2.getRowData into a
 * TableScrollView, inflating one cell view per string. A cell tagged with "[progress]" gets a
 * progress-bar frame chosen from its number, and every other cell is plain text. A pinned label
 * holding the row's first cell can be shown on every row through setPined, which refreshes only
 * visibility by using a payload instead of a full rebind. Taps on the pinned label, and on the
 * first cell's title, report the row's id and category to the OnValueCallback.
 */
package cn.selritor.note.activity.inspection;

import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.common.OnValueCallback;
import cn.selritor.note.databinding.TableContentItem22Binding;
import cn.selritor.note.databinding.TableContentItem2Binding;
import cn.selritor.note.util.NumberUtil;
import cn.selritor.note.util.StringUtil;
import cn.selritor.note.widget.table.BaseContentAdapter2;
import cn.selritor.note.widget.table.BaseViewHolder;
import cn.selritor.note.widget.table.TableGroupContentEntity2;
import cn.selritor.note.widget.table.TableScrollView;

import java.util.List;

public class TableContentAdapter extends BaseContentAdapter2<TableContentAdapter.ViewHolder> {

    /**
     * Set by setListener; clicks are ignored while it is null.
     */
    private OnValueCallback callback;
    /**
     * Shared by all rows; decides whether each row's pinned label is visible.
     */
    private boolean pined;

    public TableContentAdapter() {
        super(R.layout.table_group_content_item2);
    }

    public void setListener(OnValueCallback callback) {
        this.callback = callback;
    }

    /**
     * Passes payload 0 for every item, so the payload version of convert runs and toggles the
     * label without rebuilding the cells.
     */
    public void setPined(boolean pined) {
        this.pined = pined;
        notifyItemRangeChanged(0, getItemCount(), 0);
    }

    @Override
    protected void convert(ViewHolder helper, TableGroupContentEntity2 item, List<Object> payloads) {
        // Returns when there is no payload; a payload bind only updates the pinned label's
        // visibility.
        if (payloads.isEmpty()) return;
        //有一个局部刷新了接收变化信息需要执行的代码
        for (Integer code : (List<Integer>) (List) payloads) {
            helper.pined.setVisibility(pined ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void convert(ViewHolder helper, TableGroupContentEntity2 item) {
        // Cells are cleared first because a recycled holder still contains the previous row's
        // views.
        helper.tableScrollView.removeAllViews();
        for (String header : item.getRowData()) {
            helper.tableScrollView.addView(createContentView(helper.tableScrollView, header));
        }
        try {
            helper.pined.setBackgroundResource(R.drawable.pressed_dde3eb_fff_stroke_f6f5f9);
            // Reports the row's id and category, not its position.
            helper.pined.setOnClickListener(view -> {
                if (callback == null) return;
                callback.onChange(item.getId(), item.getCategory());
            });
            // The first cell's title forwards its click to the pinned label, so both report the
            // same id and category.
            View view = (helper.tableScrollView.getChildAt(0)).findViewById(R.id.title);
            view.setBackgroundResource(R.drawable.pressed_dde3eb_fff_stroke_f6f5f9);
            view.setOnClickListener(clicked -> helper.pined.callOnClick());
        } catch (Exception e) {
        }


        // Shows the position counted from 1, so layout position 0 displays "1".
        helper.tvContentTitle.setText(String.valueOf(helper.getLayoutPosition() + 1));
        // Uses an empty string for a row with no cells.
        helper.pined.setText(item.getRowData().isEmpty() ? "" : item.getRowData().get(0));
        helper.pined.setVisibility(pined ? View.VISIBLE : View.GONE);

        helper.tableScrollView.setIsHeader(true);
        helper.tableScrollView.setOnHaderItemClickListener(new TableScrollView.OnHaderItemClickListener() {
            @Override
            public void onHeaderClick(int position) {

            }

            @Override
            public void onItemClick() {
            }
        });
    }

    /**
     * 创建数据View
     */
    public View createContentView(ViewGroup parent, String content) {
        // For example, "45.5%[progress]" shows "45.5%" as its text and parses to 45.5, which is
        // cut to 45 and capped at 100.
        if (StringUtil.replaceBlank(content).contains("[progress]")) {
            TableContentItem22Binding binding = TableContentItem22Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            binding.title.setText(content.replace("[progress]", ""));
            AnimationDrawable drawable = (AnimationDrawable) binding.progress.getBackground();
            int progress = Math.min(100, (int) NumberUtil.parseFloat(content.replace("[progress]", "").replace("%", "").replace(",", "")));
            // Stopped so the chosen frame stays fixed instead of animating.
            drawable.stop();// 这个方法用于停止当前动画的播放
            if (progress == 0)
                drawable.selectDrawable(0);
            else {
                // Rounds up to a frame: 45 gives 2 plus 1 for the remainder, frame 3; 20 gives
                // frame 1; 100 gives frame 5; only 0 shows frame 0.
                int index = progress / 20;
                if (progress % 20 != 0) {
                    index++;
                }
                drawable.selectDrawable(index);
            }

            return binding.getRoot();
        } else {
            TableContentItem2Binding binding = TableContentItem2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            binding.title.setText(content);
            return binding.getRoot();
        }

    }

    /**
     * Holds a row's index label, pinned label and cell container, looked up once when the holder
     * is created.
     */
    static class ViewHolder extends BaseViewHolder {
        private TextView tvContentTitle;
        private TextView pined;
        private TableScrollView tableScrollView;

        public ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View viewRoot) {
            tvContentTitle = viewRoot.findViewById(R.id.tv_content_title);
            pined = viewRoot.findViewById(R.id.pined);
            tableScrollView = viewRoot.findViewById(R.id.table_content);
        }
    }
}
