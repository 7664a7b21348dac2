/*
 * Renders each table row as a horizontal TableScrollView filled with one inflated text cell per
 * value in the row's data. The first cell is recolored and made clickable, and a tap on it reports
 * the row's id through an optional Callback. Because view holders are reused, every full bind
 * clears the previous cells before adding new ones.
 */
package cn.selritor.note.activity.study.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.selritor.note.R;
import cn.selritor.note.databinding.TableContentItem2Binding;
import cn.selritor.note.widget.table.BaseContentAdapter2;
import cn.selritor.note.widget.table.BaseViewHolder;
import cn.selritor.note.widget.table.TableGroupContentEntity2;
import cn.selritor.note.widget.table.TableScrollView;

import java.util.List;

public class TableContentAdapter extends BaseContentAdapter2<TableContentAdapter.ViewHolder> {
    /**
     * Optional listener for taps on the first cell; while it is null, those taps do nothing.
     */
    private Callback callback;

    public TableContentAdapter() {
        super(R.layout.table_group_content_item3);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected void convert(ViewHolder helper, TableGroupContentEntity2 item, List<Object> payloads) {
        if (payloads.isEmpty()) {
            return;
        }
        // Payloads are assumed to be Integer codes; any other type fails with a
        // ClassCastException.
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
    protected void convert(ViewHolder helper, TableGroupContentEntity2 item) {
        // Reused holders still hold the previous row's cells, so without this step cells would
        // pile up on every bind.
        helper.tableScrollView.removeAllViews();
        // Cells are added in the order of getRowData(), so child 0 holds the first value.
        for (String s : item.getRowData()) {
            helper.tableScrollView.addView(createContentView(helper.tableScrollView, s));
        }
        // the first column is clickable
        try {
            // If the row has no data, getChildAt(0) returns null and the resulting exception is
            // swallowed, so the row simply has no clickable cell.
            TextView title = helper.tableScrollView.getChildAt(0).findViewById(R.id.title);
            title.setTextColor(title.getContext().getResources().getColor(R.color.color_3388ff));
            // The tap passes item.getId() of the row that was bound here.
            title.setOnClickListener(v -> {
                if (callback == null) {
                    return;
                }
                callback.onClick(item.getId());
            });
        } catch (Exception ignored) {
        }
        // The row view is flagged as a header and given a listener whose callbacks are empty.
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

    public View createContentView(ViewGroup parentView, String content) {
        // The cell is inflated with attachToParent set to false, so the caller must add the
        // returned root view itself.
        TableContentItem2Binding viewBinding =
                TableContentItem2Binding.inflate(LayoutInflater.from(parentView.getContext()), parentView, false);
        viewBinding.title.setText(content);
        return viewBinding.getRoot();
    }

    /**
     * Looks up table_content once per holder, so binds can reuse the stored reference.
     */
    static class ViewHolder extends BaseViewHolder {
        private TableScrollView tableScrollView;

        public ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View viewRoot) {
            tableScrollView = viewRoot.findViewById(R.id.table_content);
        }
    }

    /**
     * Receives the id of the row whose first cell was tapped.
     */
    public interface Callback {
        void onClick(String id);
    }
}
